// Stand-in for YCVideoPlayer (cn.yc:VideoKernel / VideoPlayer), which no registry here serves: an OnVideoStateListener
// that does nothing, to override in part.
package com.yc.video.player;

public abstract class SimpleStateListener implements OnVideoStateListener {
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
