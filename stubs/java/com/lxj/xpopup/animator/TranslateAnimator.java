// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: slides the content in from the bottom or the top edge
// of the popup.
package com.lxj.xpopup.animator;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {
    public TranslateAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    private float hiddenY() {
        int h = targetView.getHeight();
        if (h == 0) h = targetView.getMeasuredHeight();
        if (popupAnimation == PopupAnimation.TranslateFromTop) return -h;
        View parent = (View) targetView.getParent();
        int parentHeight = parent == null ? h : parent.getHeight();
        return Math.max(h, parentHeight - targetView.getTop());
    }

    @Override
    public void initAnimator() {
        targetView.setTranslationY(hiddenY());
    }

    @Override
    public void animateShow() {
        targetView.animate().translationY(0f).setInterpolator(new DecelerateInterpolator())
                .setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationY(hiddenY()).setInterpolator(new DecelerateInterpolator())
                .setDuration(animationDuration).start();
    }
}
