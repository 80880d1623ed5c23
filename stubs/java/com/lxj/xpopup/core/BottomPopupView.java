// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a popup along the bottom edge that
// slides up.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    /**
     * There is no drag handle here, unlike XPopup, whose bottom popup can be dragged down to
     * dismiss when drag is enabled.
     */
    @Override
    protected void initPopupContent(View impl) {
        FrameLayout container = newContentContainer();
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (impl != null) container.addView(impl);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.TranslateFromBottom);
    }
}
