// Stand-in for MarqueeView (com.sunfusheng:marqueeview), which no registry here serves: shows the
// lines of a list one at a time, each sliding up after the other every 3 s; a tap reports the line
// shown. The text takes android:textColor / android:textSize from the layout.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * The flip interval and slide duration are fixed here at 3 s and 500 ms, and lines always slide
 * up; MarqueeView itself lets its own layout attributes set the interval, animation duration and
 * direction.
 */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private int textColor = 0xFF333333;
    private float textSizePx;
    private final List<CharSequence> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
            textSizePx = a.getDimension(0, textSizePx);
            textColor = a.getColor(1, textColor);
            a.recycle();
        }
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(ANIM_DURATION);
        return a;
    }

    /** Shows these lines, replacing the ones shown before. */
    public void startWithList(List<? extends CharSequence> list) {
        stopFlipping();
        removeAllViews();
        messages.clear();
        if (list == null) return;
        messages.addAll(list);
        for (int i = 0; i < messages.size(); i++) {
            final int position = i;
            TextView text = new TextView(getContext());
            text.setText(messages.get(i));
            text.setTextColor(textColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, (TextView) v);
            });
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (messages.size() > 1) startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
