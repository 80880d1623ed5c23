// Stand-in for YCVideoPlayer (cn.yc:VideoKernel / VideoPlayer), which no registry here serves: the player factory
// for a kernel type. Android's MediaPlayer is the only kernel here, so every type gets it.
package com.yc.kernel.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.yc.kernel.factory.PlayerFactory;

public final class PlayerFactoryUtils {
    private PlayerFactoryUtils() {
    }

    public static PlayerFactory getPlayer(int type) {
        return new PlayerFactory() {
            @Override
            public MediaPlayer createPlayer(Context context) {
                return new MediaPlayer();
            }
        };
    }
}
