// Stand-in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android), which no registry here serves: the view an animation plays in. With
// no renderer, startAnimation() shows nothing and reports the animation finished on the next frame.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private int loops;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    /**
     * Plays nothing and ignores loops: onFinished is only posted back, while SVGAPlayer plays the
     * animation first.
     */
    public void startAnimation() {
        post(() -> {
            if (callback != null) callback.onFinished();
        });
    }
}
