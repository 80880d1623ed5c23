// Stand-in for YCVideoPlayer (cn.yc:VideoPlayer), which no registry here serves: the box that shows the
// position, volume or brightness while a drag gesture on the video changes it.
package com.yc.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yc.video.controller.ControlWrapper;

import java.util.Locale;

public class CustomGestureView extends FrameLayout implements InterControlView {
    private final TextView text;

    public CustomGestureView(Context context) {
        this(context, null);
    }

    public CustomGestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0x99000000);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void onStartSlide() {
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void onStopSlide() {
        setVisibility(GONE);
    }

    public void onPositionChange(int position, int duration) {
        text.setText(time(position) + " / " + time(duration));
    }

    public void onBrightnessChange(int percent) {
        text.setText("亮度 " + percent + "%");
    }

    public void onVolumeChange(int percent) {
        text.setText("音量 " + percent + "%");
    }

    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
