// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: a popup filling the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent(View impl) {
        FrameLayout container = newContentContainer();
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (impl != null) container.addView(impl);
    }
}
