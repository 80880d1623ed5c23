// Stand-in for YCVideoPlayer (cn.yc:VideoKernel / VideoPlayer), which no registry here serves: makes the
// media player a VideoPlayer plays with.
package com.yc.kernel.factory;

import android.content.Context;
import android.media.MediaPlayer;

public abstract class PlayerFactory {
    public abstract MediaPlayer createPlayer(Context context);
}
