// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a popup centred on the screen,
// at most 80% of the app width unless getMaxWidth() says otherwise.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent(View impl) {
        FrameLayout container = newContentContainer();
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (impl != null) container.addView(impl);
    }

    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max != 0 ? max : (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), getAnimationDuration());
    }
}
