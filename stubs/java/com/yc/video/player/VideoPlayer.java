// Stand-in for YCVideoPlayer (cn.yc:VideoPlayer), which no registry here serves: a video view that
// plays a URL with the media player of the configured factory (Android's MediaPlayer) on a
// TextureView, with the controller layered on top. Play states and screen modes go to the controller
// and to the OnVideoStateListener. Screen scale types: 0 fit, 1 16:9, 2 4:3, 3 fill, 4 original
// size, 5 centre crop.
package com.yc.video.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yc.video.config.ConstantKeys;
import com.yc.video.controller.GestureVideoController;
import com.yc.video.tool.PlayerUtils;

import java.io.IOException;

public class VideoPlayer<P> extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final FrameLayout container;
    private final TextureView textureView;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private GestureVideoController controller;
    private OnVideoStateListener stateListener;
    private String url;
    private boolean looping;
    private boolean mute;
    private int screenScaleType;
    private int playState = ConstantKeys.CurrentState.STATE_IDLE;
    private boolean fullScreen;
    private int videoWidth, videoHeight;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        textureView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> applyScale());
        container.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setController(GestureVideoController controller) {
        if (this.controller != null) container.removeView(this.controller);
        this.controller = controller;
        if (controller == null) return;
        PlayerUtils.removeViewFormParent(controller);
        controller.setMediaPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnStateChangeListener(OnVideoStateListener listener) {
        this.stateListener = listener;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) controller.setPlayState(state);
        if (stateListener != null) stateListener.onPlayStateChanged(state);
    }

    private void setPlayerState(int mode) {
        if (controller != null) controller.setPlayerState(mode);
        if (stateListener != null) stateListener.onPlayerStateChanged(mode);
    }

    /** Starts playing (preparing first), or resumes when paused. */
    public void start() {
        if (playState == ConstantKeys.CurrentState.STATE_PAUSED || playState == ConstantKeys.CurrentState.STATE_PREPARED) {
            mediaPlayer.start();
            setPlayState(ConstantKeys.CurrentState.STATE_PLAYING);
            return;
        }
        if (playState == ConstantKeys.CurrentState.STATE_PLAYING || playState == ConstantKeys.CurrentState.STATE_PREPARING
                || url == null || url.isEmpty()) {
            return;
        }
        releasePlayer();
        mediaPlayer = VideoViewManager.getConfig().mPlayerFactory.createPlayer(getContext());
        mediaPlayer.setOnPreparedListener(mp -> {
            setPlayState(ConstantKeys.CurrentState.STATE_PREPARED);
            mp.start();
            setPlayState(ConstantKeys.CurrentState.STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (!looping) setPlayState(ConstantKeys.CurrentState.STATE_COMPLETED);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setPlayState(ConstantKeys.CurrentState.STATE_ERROR);
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, w, h) -> {
            videoWidth = w;
            videoHeight = h;
            applyScale();
        });
        try {
            mediaPlayer.setDataSource(getContext(), android.net.Uri.parse(url));
        } catch (IOException | RuntimeException e) {
            setPlayState(ConstantKeys.CurrentState.STATE_ERROR);
            return;
        }
        mediaPlayer.setLooping(looping);
        applyVolume();
        if (surface != null) mediaPlayer.setSurface(surface);
        setKeepScreenOn(true);
        setPlayState(ConstantKeys.CurrentState.STATE_PREPARING);
        mediaPlayer.prepareAsync();
    }

    public void pause() {
        if (mediaPlayer != null && playState == ConstantKeys.CurrentState.STATE_PLAYING) {
            mediaPlayer.pause();
            setPlayState(ConstantKeys.CurrentState.STATE_PAUSED);
        }
    }

    public void resume() {
        if (mediaPlayer != null && playState == ConstantKeys.CurrentState.STATE_PAUSED) {
            mediaPlayer.start();
            setPlayState(ConstantKeys.CurrentState.STATE_PLAYING);
        }
    }

    /** Plays again from the start. */
    public void replay() {
        if (mediaPlayer != null && (playState == ConstantKeys.CurrentState.STATE_COMPLETED
                || playState == ConstantKeys.CurrentState.STATE_PAUSED || playState == ConstantKeys.CurrentState.STATE_PLAYING)) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            setPlayState(ConstantKeys.CurrentState.STATE_PLAYING);
        } else {
            releasePlayer();
            playState = ConstantKeys.CurrentState.STATE_IDLE;
            start();
        }
    }

    /** Stops, frees the media player and reports the idle state. */
    public void release() {
        if (fullScreen) stopFullScreen();
        releasePlayer();
        setKeepScreenOn(false);
        videoWidth = videoHeight = 0;
        setPlayState(ConstantKeys.CurrentState.STATE_IDLE);
    }

    private void releasePlayer() {
        if (mediaPlayer == null) return;
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.release();
        mediaPlayer = null;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && playState == ConstantKeys.CurrentState.STATE_PLAYING;
    }

    private boolean hasMedia() {
        return mediaPlayer != null && playState != ConstantKeys.CurrentState.STATE_IDLE
                && playState != ConstantKeys.CurrentState.STATE_PREPARING && playState != ConstantKeys.CurrentState.STATE_ERROR;
    }

    public long getDuration() {
        return hasMedia() ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return hasMedia() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(long position) {
        if (hasMedia()) mediaPlayer.seekTo((int) position);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    public boolean isLooping() {
        return looping;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    public boolean isMute() {
        return mute;
    }

    private void applyVolume() {
        if (mediaPlayer != null) mediaPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
        applyScale();
    }

    public int getScreenScaleType() {
        return screenScaleType;
    }

    private void applyScale() {
        int vw = textureView.getWidth(), vh = textureView.getHeight();
        if (vw == 0 || vh == 0 || videoWidth == 0 || videoHeight == 0) return;
        float ratio;
        switch (screenScaleType) {
            case 1:
                ratio = 16f / 9f;
                break;
            case 2:
                ratio = 4f / 3f;
                break;
            default:
                ratio = (float) videoWidth / videoHeight;
                break;
        }
        float w, h;
        if (screenScaleType == 3) {
            w = vw;
            h = vh;
        } else if (screenScaleType == 4) {
            w = videoWidth;
            h = videoHeight;
        } else if (screenScaleType == 5 ? (float) vw / vh < ratio : (float) vw / vh > ratio) {
            h = vh;
            w = vh * ratio;
        } else {
            w = vw;
            h = vw / ratio;
        }
        Matrix m = new Matrix();
        m.setScale(w / vw, h / vh, vw / 2f, vh / 2f);
        textureView.setTransform(m);
        textureView.invalidate();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Moves the video (and controller) over the whole activity window. */
    public void startFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (fullScreen || activity == null) return;
        removeView(container);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(container,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        fullScreen = true;
        setPlayerState(ConstantKeys.PlayMode.MODE_FULL_SCREEN);
    }

    /** Puts the video back into this view; false when it was not in full screen. */
    public boolean stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (!fullScreen) return false;
        PlayerUtils.removeViewFormParent(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity != null) activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        fullScreen = false;
        setPlayerState(ConstantKeys.PlayMode.MODE_NORMAL);
        return true;
    }

    /** Back key: the controller first, then leaving full screen; true when handled. */
    public boolean onBackPressed() {
        if (controller != null && controller.onBackPressed()) return true;
        return stopFullScreen();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
        applyScale();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (mediaPlayer != null) mediaPlayer.setSurface(null);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }
}
