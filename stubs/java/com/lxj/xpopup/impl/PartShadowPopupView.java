// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a full-width popup that drops down
// from under the anchor view (atView); only the screen below the anchor is shaded, and touches above
// it go through to the screen (closing the popup when dismissOnTouchOutside).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

public class PartShadowPopupView extends BasePopupView {
    private int shadowTop;

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent(View impl) {
        FrameLayout container = newContentContainer();
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (impl != null) container.addView(impl);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getPopupContentView();
        View anchor = popupInfo == null ? null : popupInfo.Ooooooooooo();
        if (content == this || anchor == null) return;
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationOnScreen(at);
        getLocationOnScreen(self);
        shadowTop = at[1] - self[1] + anchor.getHeight();
        content.layout(0, shadowTop, getWidth(), shadowTop + content.getMeasuredHeight());
        setClipBounds(new Rect(0, shadowTop, getWidth(), getHeight()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getY() < shadowTop) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && popupInfo != null && popupInfo.Ooooooooo) dismiss();
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new TranslateAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.TranslateFromTop);
    }
}
