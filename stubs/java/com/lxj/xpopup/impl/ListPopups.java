// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the list view shared by the list
// popups.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

final class ListPopups {
    private ListPopups() {
    }

    static LinearLayout list(BasePopupView popup, CharSequence title, String[] data, OnSelectListener listener, float radiusDp) {
        Context c = popup.getContext();
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackground(PopupViews.card(c, radiusDp));
        int pad = PopupViews.dp(c, 16);
        if (!TextUtils.isEmpty(title)) {
            TextView t = PopupViews.text(c, title, 16, 0xFF999999);
            t.setPadding(pad, pad, pad, pad / 2);
            list.addView(t);
        }
        if (data == null) return list;
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = PopupViews.text(c, data[i], 15, PopupViews.TEXT);
            row.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                if (popup.popupInfo.Oooooooo) popup.dismiss();
            });
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        return list;
    }
}
