// Stand-in for RoundCircleLayout (com.newki:round_circle_layout), which no registry here serves: a
// FrameLayout whose content is clipped to a shape with fully rounded ends (a circle when square).
package com.newki.round_circle_layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class RoundCircleFrameLayout extends FrameLayout {
    public RoundCircleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundCircleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCircleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Math.min(view.getWidth(), view.getHeight()) / 2f);
            }
        });
        setClipToOutline(true);
    }
}
