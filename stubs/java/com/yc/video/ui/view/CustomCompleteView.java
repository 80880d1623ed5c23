// Stand-in for YCVideoPlayer (cn.yc:VideoPlayer), which no registry here serves: shown when the video has
// ended; a tap plays it again.
package com.yc.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.ControlWrapper;

public class CustomCompleteView extends FrameLayout implements InterControlView {
    private ControlWrapper controlWrapper;

    public CustomCompleteView(Context context) {
        this(context, null);
    }

    public CustomCompleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0x66000000);
        ImageView replay = new ImageView(context);
        replay.setImageResource(android.R.drawable.ic_menu_rotate);
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        setVisibility(playState == ConstantKeys.CurrentState.STATE_COMPLETED ? VISIBLE : GONE);
        if (playState == ConstantKeys.CurrentState.STATE_COMPLETED) bringToFront();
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
