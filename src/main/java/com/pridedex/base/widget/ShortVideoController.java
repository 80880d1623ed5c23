/*
 * A gesture-enabled video controller for short clips. initView stores the context and then runs
 * initConfig, which applies the gesture settings, clears all control components and adds the
 * completion, error and prepare views. setBottomViewType later adds a bottom bar and a gesture
 * view built from the same stored context. Play-state changes are forwarded to an optional
 * IntCallback. Back presses are handled in three steps: locked, fullscreen, then finishing the
 * host activity.
 */
package com.pridedex.base.widget;

import app.callback.IntCallback;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridedex.base.R;
import com.yc.video.controller.GestureVideoController;
import com.yc.video.tool.BaseToast;
import com.yc.video.tool.PlayerUtils;
import com.yc.video.ui.view.CustomCompleteView;
import com.yc.video.ui.view.CustomErrorView;
import com.yc.video.ui.view.CustomGestureView;
import com.yc.video.ui.view.CustomPrepareView;

import org.jetbrains.annotations.NotNull;

public class ShortVideoController extends GestureVideoController {
    private Context mContext;
    private ImageView thumb;
    /**
     * Default 0. It is read only when setBottomViewType builds the bottom view.
     */
    private int bottomViewType = 0;

    public ShortVideoController(@NonNull @NotNull Context context) {
        super(context);
    }

    public ShortVideoController(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortVideoController(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // The layout id is 0. The views this controller shows are the control components it adds
        // in code.
        return 0;
    }

    private void initFindViewById() {

    }

    private void initListener() {

    }

    private void initConfig() {
        setEnableOrientation( false);
        setCanChangePosition( false);
        setEnableInNormal( true);
        setGestureEnabled( true );
        // Clearing before adding the defaults means a repeated initConfig does not stack duplicate
        // components.
        removeAllControlComponent();
        addDefaultControlComponent("");
    }

    private void addBottomControlComponent() {
        // Needs mContext, so this must run after initView has stored it.
        VideoCustomBottomView bottomView = new VideoCustomBottomView(mContext);
        bottomView.setBottomViewType(bottomViewType);
        bottomView.showBottomProgress(false);
        addControlComponent(bottomView);
        CustomGestureView gestureView = new CustomGestureView(mContext);
        addControlComponent(gestureView);
    }

    public void addDefaultControlComponent(String title) {
        CustomCompleteView completeView = new CustomCompleteView(mContext);
        completeView.setVisibility(GONE);
        addControlComponent(completeView);
        CustomErrorView errorView = new CustomErrorView(mContext);
        errorView.setVisibility(GONE);
        addControlComponent(errorView);
        CustomPrepareView prepareView = new CustomPrepareView(mContext);
        // Kept so getThumb can expose it; getThumb returns null until this line has run.
        thumb = prepareView.getThumb();
        prepareView.setClickStart();
        addControlComponent(prepareView);
    }

    @Override
    public void initView(Context mContext) {
        super.initView(mContext);
        // Stored before initConfig, because the components it creates are built from mContext.
        this.mContext = mContext;
        initFindViewById();
        initListener();
        initConfig();
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back only reveals the controls and shows a hint, and returns true so the
        // press is consumed.
        if (isLocked()) {
            show();
            BaseToast.showRoundRectToast(mContext.getResources().getString(R.string.lock_tip));
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            // In fullscreen, back leaves fullscreen, and the result of stopFullScreen decides
            // whether the press counts as handled.
            return stopFullScreen();
        }
        // Outside fullscreen, back closes the hosting activity
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (PlayerUtils.isActivityLiving(activity)) {
            activity.finish();
        }
        // The superclass still handles the press after the activity is finished.
        return super.onBackPressed();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Copied to a local so that a concurrent setPlayStateListener(null) between the null check
        // and the call cannot cause a null dereference.
        IntCallback listener = this.listener;
        if (listener != null) {
            listener.onCode(playState);
        }
    }

    public IntCallback listener;

    public void setPlayStateListener(IntCallback listener) {
        this.listener = listener;
    }

    @Override
    public void setProgress(int duration, int position) {
        super.setProgress(duration, position);
    }

    public void setBottomViewType(int bottomViewType) {
        this.bottomViewType = bottomViewType;
        // Each call appends a new bottom view and gesture view instead of replacing ones added
        // earlier.
        addBottomControlComponent();
    }

    public ImageView getThumb() {
        return thumb;
    }

    /**
     * The empty body means the superclass destroy is not run through this method.
     */
    @Override
    public void destroy() {
    }
}
