// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the body of a popup animator
// (PopupAnimator is its public name; the popup's config core.Ooooooooo keeps a custom one in this type).
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class Ooooooooo {
    /** The view the animator moves: the popup's content container. */
    public View targetView;
    public int animationDuration;
    public PopupAnimation popupAnimation;

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();

    public int getDuration() {
        return animationDuration;
    }
}
