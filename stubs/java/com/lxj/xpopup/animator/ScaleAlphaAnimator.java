// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: grows and fades the content in from the centre.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends PopupAnimator {
    private static final float START_SCALE = 0.85f;

    public ScaleAlphaAnimator(View target, int animationDuration) {
        super(target, animationDuration, PopupAnimation.ScaleAlphaFromCenter);
    }

    @Override
    public void initAnimator() {
        targetView.setScaleX(START_SCALE);
        targetView.setScaleY(START_SCALE);
        targetView.setAlpha(0f);
    }

    @Override
    public void animateShow() {
        targetView.animate().scaleX(1f).scaleY(1f).alpha(1f)
                .setInterpolator(new DecelerateInterpolator()).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().scaleX(START_SCALE).scaleY(START_SCALE).alpha(0f)
                .setInterpolator(new DecelerateInterpolator()).setDuration(animationDuration).start();
    }
}
