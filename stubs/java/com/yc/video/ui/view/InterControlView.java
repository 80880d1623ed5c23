// Stand-in for YCVideoPlayer (cn.yc:VideoKernel / VideoPlayer), which no registry here serves: a part of the controller
// (prepare, complete, error, gesture, bottom bar ...) added with addControlComponent; the controller
// passes it the player's states.
package com.yc.video.ui.view;

import android.view.View;
import android.view.animation.Animation;

import com.yc.video.controller.ControlWrapper;

public interface InterControlView {
    void attach(ControlWrapper controlWrapper);

    View getView();

    /** The controls were shown or hidden (tap on the video, or the hide timeout). */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
