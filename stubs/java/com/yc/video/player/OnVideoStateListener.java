// Stand-in for YCVideoPlayer (cn.yc:VideoKernel / VideoPlayer), which no registry here serves.
package com.yc.video.player;

public interface OnVideoStateListener {
    /** Screen mode (ConstantKeys.PlayMode). */
    void onPlayerStateChanged(int playerState);

    /** Play state (ConstantKeys.CurrentState): 0 idle (also after release), 1 preparing, 3 playing ... */
    void onPlayStateChanged(int playState);
}
