// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: title, message and cancel/confirm
// buttons; the buttons call the listeners and close the popup (when autoDismiss).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builds its title, message and button views in code, and its constructor takes only a Context;
 * XPopup's ConfirmPopupView inflates them from a layout and also takes a layout id for a custom
 * layout.
 */
public class ConfirmPopupView extends CenterPopupView {
    protected CharSequence title, content, cancelText, confirmText;
    protected boolean isHideCancel;
    protected OnConfirmListener confirmListener;
    protected OnCancelListener cancelListener;
    protected LinearLayout body;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView hideCancelBtn(boolean hide) {
        this.isHideCancel = hide;
        return this;
    }

    @Override
    protected View createImplView(ViewGroup container) {
        Context c = getContext();
        LinearLayout box = new LinearLayout(c);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackground(PopupViews.card(c, 10));
        int pad = PopupViews.dp(c, 20);
        body = new LinearLayout(c);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        box.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!TextUtils.isEmpty(title)) {
            TextView t = PopupViews.text(c, title, 17, PopupViews.TEXT);
            t.setPadding(0, 0, 0, PopupViews.dp(c, 12));
            body.addView(t);
        }
        if (!TextUtils.isEmpty(content)) body.addView(PopupViews.text(c, content, 15, PopupViews.TEXT));
        addInput(body);

        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int h = PopupViews.dp(c, 48);
        if (!isHideCancel) {
            TextView cancel = PopupViews.text(c, TextUtils.isEmpty(cancelText) ? "取消" : cancelText, 16, 0xFF999999);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, h, 1f));
        }
        TextView confirm = PopupViews.text(c, TextUtils.isEmpty(confirmText) ? "确定" : confirmText, 16, PopupViews.ACCENT);
        confirm.setOnClickListener(v -> {
            onConfirmClick();
            if (popupInfo.Oooooooo) dismiss();
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, h, 1f));
        box.addView(buttons);
        return box;
    }

    /** Hook for InputConfirmPopupView. */
    protected void addInput(LinearLayout body) {
    }

    protected void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
    }
}
