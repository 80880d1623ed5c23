// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a list of choices along the bottom
// edge; a tap reports the choice and closes the popup (when autoDismiss).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private CharSequence title;
    private String[] data;
    private OnSelectListener selectListener;

    public BottomListPopupView(Context context) {
        super(context);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data) {
        this.title = title;
        this.data = data;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected View createImplView(ViewGroup container) {
        return ListPopups.list(this, title, data, selectListener, 0);
    }
}
