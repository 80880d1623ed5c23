// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a spinner with a title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private CharSequence title;
    private TextView titleView;

    public LoadingPopupView(Context context) {
        super(context);
    }

    @Override
    protected View createImplView(ViewGroup container) {
        Context c = getContext();
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(android.view.Gravity.CENTER);
        int pad = PopupViews.dp(c, 20);
        box.setPadding(pad, pad, pad, pad);
        android.graphics.drawable.GradientDrawable bg = PopupViews.card(c, 10);
        bg.setColor(0xCC000000);
        box.setBackground(bg);
        box.addView(new ProgressBar(c));
        titleView = PopupViews.text(c, title, 14, Color.WHITE);
        titleView.setPadding(0, PopupViews.dp(c, 10), 0, 0);
        box.addView(titleView);
        applyTitle();
        return box;
    }

    @Override
    protected int getMaxWidth() {
        return 0;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        applyTitle();
        return this;
    }

    private void applyTitle() {
        if (titleView == null) return;
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
