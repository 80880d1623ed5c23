// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a popup placed next to the anchor
// view given by the builder's atView(): below it, or above it when there is no room below.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent(View impl) {
        FrameLayout container = newContentContainer();
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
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
        int ax = at[0] - self[0], ay = at[1] - self[1];
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int x = Math.max(0, Math.min(ax + popupInfo.OO000, getWidth() - w));
        boolean roomBelow = ay + anchor.getHeight() + h <= getHeight();
        boolean below = popupInfo.OO000000000 != null ? popupInfo.OO000000000 == PopupPosition.Bottom : roomBelow || ay < h;
        int y = (below ? ay + anchor.getHeight() : ay - h) + popupInfo.OO0000;
        content.layout(x, y, x + w, y + h);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new ScaleAlphaAnimator(getPopupContentView(), getAnimationDuration());
    }
}
