// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: base of the show/dismiss animators; the popup sets
// targetView and animationDuration before initAnimator() when the animator was made without them.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator extends Ooooooooo {
    public PopupAnimator() {
    }

    public PopupAnimator(View target, int animationDuration) {
        this(target, animationDuration, null);
    }

    public PopupAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        this.targetView = target;
        this.animationDuration = animationDuration;
        this.popupAnimation = popupAnimation;
    }
}
