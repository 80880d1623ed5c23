// Stand-in for YCVideoPlayer (cn.yc:VideoPlayer), which no registry here serves: the layer over the video that
// holds the control components and passes them the player's states and progress. A tap shows or
// hides the controls (hidden again after 4 s), a double tap plays or pauses; with gestures enabled
// (in full screen, or also in normal mode with setEnableInNormal) a vertical drag sets the volume
// (right half) or the window brightness (left half) and, with setCanChangePosition, a horizontal drag
// seeks. The screen orientation is not switched here (setEnableOrientation is kept only). Subclasses
// give a layout (getLayoutId, 0 for none) and set themselves up in initView.
package com.yc.video.controller;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.yc.video.config.ConstantKeys;
import com.yc.video.player.VideoPlayer;
import com.yc.video.tool.BaseToast;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.CustomGestureView;
import com.yc.video.ui.view.InterControlView;

import java.util.ArrayList;
import java.util.List;

public abstract class GestureVideoController extends FrameLayout {
    private static final int HIDE_DELAY = 4000;

    protected ControlWrapper mControlWrapper;
    private final List<InterControlView> components = new ArrayList<>();
    private boolean showing;
    private boolean locked;
    private boolean enableOrientation;
    private boolean canChangePosition = true;
    private boolean enableInNormal;
    private boolean gestureEnabled = true;
    private int playState = ConstantKeys.CurrentState.STATE_IDLE;
    private GestureDetector gestureDetector;
    private AudioManager audioManager;
    private int slideMode;
    private float startVolume, startBrightness;
    private long startPosition;

    private final Runnable fadeOut = this::hide;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null) return;
            int duration = (int) mControlWrapper.getDuration(), position = (int) mControlWrapper.getCurrentPosition();
            setProgress(duration, position);
            for (InterControlView c : components) c.setProgress(duration, position);
            if (mControlWrapper.isPlaying()) postDelayed(this, 1000 - position % 1000);
        }
    };

    public GestureVideoController(Context context) {
        this(context, null);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /** The controller's own layout, 0 for none. */
    protected abstract int getLayoutId();

    protected void initView(Context context) {
        BaseToast.init(context);
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                slideMode = 0;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (showing) hide();
                else show();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!locked && mControlWrapper != null) mControlWrapper.togglePlay();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (e1 == null || !gesturesActive()) return false;
                float deltaX = e2.getX() - e1.getX(), deltaY = e1.getY() - e2.getY();
                if (slideMode == 0) startSlide(e1, Math.abs(dx) >= Math.abs(dy));
                slide(deltaX, deltaY);
                return true;
            }
        });
    }

    public void setMediaPlayer(VideoPlayer<?> player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (InterControlView c : components) c.attach(mControlWrapper);
    }

    public void addControlComponent(InterControlView... views) {
        for (InterControlView c : views) {
            components.add(c);
            if (mControlWrapper != null) c.attach(mControlWrapper);
            View v = c.getView();
            if (v != null && v.getParent() == null) addView(v, 0);
        }
    }

    /** A private component stays where it is (e.g. in a list row) and only follows the player. */
    public void addControlComponent(InterControlView view, boolean isPrivate) {
        if (!isPrivate) {
            addControlComponent(view);
            return;
        }
        components.add(view);
        if (mControlWrapper != null) view.attach(mControlWrapper);
    }

    public void removeAllControlComponent() {
        for (InterControlView c : components) PlayerUtils.removeViewFormParent(c.getView());
        components.clear();
    }

    public void setEnableOrientation(boolean enableOrientation) {
        this.enableOrientation = enableOrientation;
    }

    public void setCanChangePosition(boolean canChangePosition) {
        this.canChangePosition = canChangePosition;
    }

    public void setEnableInNormal(boolean enableInNormal) {
        this.enableInNormal = enableInNormal;
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        onLockStateChanged(locked);
        for (InterControlView c : components) c.onLockStateChanged(locked);
    }

    public void show() {
        removeCallbacks(fadeOut);
        if (!showing) {
            showing = true;
            Animation anim = new AlphaAnimation(0f, 1f);
            anim.setDuration(300);
            onVisibilityChanged(true, anim);
            for (InterControlView c : components) c.onVisibilityChanged(true, anim);
        }
        if (playState == ConstantKeys.CurrentState.STATE_PLAYING) postDelayed(fadeOut, HIDE_DELAY);
    }

    public void hide() {
        removeCallbacks(fadeOut);
        if (!showing) return;
        showing = false;
        Animation anim = new AlphaAnimation(1f, 0f);
        anim.setDuration(300);
        onVisibilityChanged(false, anim);
        for (InterControlView c : components) c.onVisibilityChanged(false, anim);
    }

    /** Called by the player when its play state changes. */
    public void setPlayState(int playState) {
        this.playState = playState;
        onPlayStateChanged(playState);
        for (InterControlView c : components) c.onPlayStateChanged(playState);
        removeCallbacks(progress);
        if (playState == ConstantKeys.CurrentState.STATE_PLAYING) post(progress);
        if (playState == ConstantKeys.CurrentState.STATE_IDLE) hide();
    }

    /** Called by the player when its screen mode changes. */
    public void setPlayerState(int playerState) {
        onPlayerStateChanged(playerState);
        for (InterControlView c : components) c.onPlayerStateChanged(playerState);
    }

    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    protected void onLockStateChanged(boolean isLocked) {
    }

    protected void onPlayStateChanged(int playState) {
    }

    protected void onPlayerStateChanged(int playerState) {
    }

    protected void setProgress(int duration, int position) {
    }

    /** Back: leaves full screen if in it; true when it handled the key. */
    public boolean onBackPressed() {
        return false;
    }

    protected boolean stopFullScreen() {
        return mControlWrapper != null && mControlWrapper.stopFullScreen();
    }

    public void destroy() {
        removeCallbacks(progress);
        removeCallbacks(fadeOut);
    }

    // ---- gestures -------------------------------------------------------------------------

    private boolean gesturesActive() {
        return gestureEnabled && !locked && mControlWrapper != null
                && (enableInNormal || mControlWrapper.isFullScreen());
    }

    private static final int SLIDE_SEEK = 1, SLIDE_VOLUME = 2, SLIDE_BRIGHTNESS = 3;

    private void startSlide(MotionEvent down, boolean horizontal) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (horizontal) {
            if (!canChangePosition) return;
            slideMode = SLIDE_SEEK;
            startPosition = mControlWrapper.getCurrentPosition();
        } else if (down.getX() > getWidth() / 2f) {
            slideMode = SLIDE_VOLUME;
            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } else if (activity != null) {
            slideMode = SLIDE_BRIGHTNESS;
            startBrightness = activity.getWindow().getAttributes().screenBrightness;
            if (startBrightness < 0) startBrightness = 0.5f;
        }
        for (InterControlView c : components) {
            if (c instanceof CustomGestureView) ((CustomGestureView) c).onStartSlide();
        }
    }

    private void slide(float deltaX, float deltaY) {
        if (slideMode == SLIDE_SEEK) {
            long duration = mControlWrapper.getDuration();
            long position = Math.max(0, Math.min(duration, startPosition + (long) (deltaX / getWidth() * 120000)));
            for (InterControlView c : components) {
                if (c instanceof CustomGestureView) ((CustomGestureView) c).onPositionChange((int) position, (int) duration);
            }
            pendingSeek = position;
        } else if (slideMode == SLIDE_VOLUME) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = Math.max(0, Math.min(max, startVolume + deltaY * 2 / getHeight() * max));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
            for (InterControlView c : components) {
                if (c instanceof CustomGestureView) ((CustomGestureView) c).onVolumeChange((int) (volume * 100 / max));
            }
        } else if (slideMode == SLIDE_BRIGHTNESS) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity == null) return;
            float brightness = Math.max(0.01f, Math.min(1f, startBrightness + deltaY * 2 / getHeight()));
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = brightness;
            activity.getWindow().setAttributes(lp);
            for (InterControlView c : components) {
                if (c instanceof CustomGestureView) ((CustomGestureView) c).onBrightnessChange((int) (brightness * 100));
            }
        }
    }

    private long pendingSeek = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (slideMode != 0) {
                for (InterControlView c : components) {
                    if (c instanceof CustomGestureView) ((CustomGestureView) c).onStopSlide();
                }
                if (slideMode == SLIDE_SEEK && pendingSeek >= 0) mControlWrapper.seekTo(pendingSeek);
                pendingSeek = -1;
                slideMode = 0;
            }
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progress);
        removeCallbacks(fadeOut);
    }
}
