// Stand-in for YCVideoPlayer (cn.yc:VideoPlayer), which no registry here serves: what a controller and its
// components may do with the player.
package com.yc.video.controller;

import com.yc.video.player.VideoPlayer;

public class ControlWrapper {
    private final VideoPlayer<?> player;
    private final GestureVideoController controller;

    public ControlWrapper(VideoPlayer<?> player, GestureVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void togglePlay() {
        if (player.isPlaying()) player.pause();
        else player.start();
    }

    /** Plays again from the start. */
    public void replay() {
        player.replay();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public boolean isFullScreen() {
        return player.isFullScreen();
    }

    public boolean stopFullScreen() {
        return player.stopFullScreen();
    }

    public void show() {
        controller.show();
    }

    public void hide() {
        controller.hide();
    }

    public boolean isShowing() {
        return controller.isShowing();
    }

    public boolean isLocked() {
        return controller.isLocked();
    }
}
