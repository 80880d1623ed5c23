// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: small view helpers for the
// built-in popups, whose views are made in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.lxj.xpopup.util.XPopupUtils;

final class PopupViews {
    static final int TEXT = 0xFF333333;
    static final int ACCENT = 0xFF1E88E5;

    private PopupViews() {
    }

    static GradientDrawable card(Context context, float radiusDp) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.WHITE);
        d.setCornerRadius(XPopupUtils.dp2px(context, radiusDp));
        return d;
    }

    static TextView text(Context context, CharSequence text, float sp, int color) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    static int dp(Context context, float dp) {
        return XPopupUtils.dp2px(context, dp);
    }
}
