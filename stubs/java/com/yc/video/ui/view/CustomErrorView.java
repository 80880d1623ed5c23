// Stand-in for YCVideoPlayer (cn.yc:VideoPlayer), which no registry here serves: shown when playback failed;
// a tap tries again.
package com.yc.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.ControlWrapper;

public class CustomErrorView extends FrameLayout implements InterControlView {
    private ControlWrapper controlWrapper;

    public CustomErrorView(Context context) {
        this(context, null);
    }

    public CustomErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        TextView message = new TextView(context);
        message.setText("视频播放异常，点击重试");
        message.setTextColor(Color.WHITE);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (controlWrapper != null) controlWrapper.replay();
        });
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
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
        setVisibility(playState == ConstantKeys.CurrentState.STATE_ERROR ? VISIBLE : GONE);
        if (playState == ConstantKeys.CurrentState.STATE_ERROR) bringToFront();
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
