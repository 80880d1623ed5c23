// Stand-in for YCVideoPlayer (cn.yc:VideoPlayer), which no registry here serves: the cover shown before
// playback: the thumbnail (getThumb) with a play button, and a spinner while preparing. After
// setClickStart() a tap on it starts playback.
package com.yc.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.ControlWrapper;

public class CustomPrepareView extends FrameLayout implements InterControlView {
    private final ImageView thumb;
    private final ImageView startPlay;
    private final ProgressBar loading;
    private ControlWrapper controlWrapper;

    public CustomPrepareView(Context context) {
        this(context, null);
    }

    public CustomPrepareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPrepareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startPlay = new ImageView(context);
        startPlay.setImageResource(android.R.drawable.ic_media_play);
        addView(startPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getThumb() {
        return thumb;
    }

    public void setClickStart() {
        setOnClickListener(v -> {
            if (controlWrapper != null) controlWrapper.start();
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
        switch (playState) {
            case ConstantKeys.CurrentState.STATE_IDLE:
                setVisibility(VISIBLE);
                bringToFront();
                startPlay.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
            case ConstantKeys.CurrentState.STATE_PREPARING:
                setVisibility(VISIBLE);
                startPlay.setVisibility(GONE);
                loading.setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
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
