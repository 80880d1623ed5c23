// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a list of choices (with optional icons)
// next to the anchor view; a tap reports the choice and closes the popup (when autoDismiss).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private String[] data;
    private int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(Context context) {
        super(context);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected View createImplView(ViewGroup container) {
        LinearLayout list = ListPopups.list(this, null, data, selectListener, 6);
        if (iconIds != null) {
            for (int i = 0; i < list.getChildCount() && i < iconIds.length; i++) {
                View row = list.getChildAt(i);
                if (row instanceof TextView) {
                    ((TextView) row).setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                    ((TextView) row).setCompoundDrawablePadding(PopupViews.dp(getContext(), 8));
                }
            }
        }
        return list;
    }
}
