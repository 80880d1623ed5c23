// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: shows and hides the content at once.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class EmptyAnimator extends PopupAnimator {
    public EmptyAnimator(View target) {
        super(target, 0, PopupAnimation.NoAnimation);
    }

    @Override
    public void initAnimator() {
        targetView.setAlpha(1f);
    }

    @Override
    public void animateShow() {
    }

    @Override
    public void animateDismiss() {
    }
}
