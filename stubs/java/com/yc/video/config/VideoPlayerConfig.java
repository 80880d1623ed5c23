// Stand-in for YCVideoPlayer (cn.yc:VideoKernel / VideoPlayer), which no registry here serves: global player settings,
// given to VideoViewManager.setConfig. The mobile-network setting is kept but not checked here.
package com.yc.video.config;

import com.yc.kernel.factory.PlayerFactory;
import com.yc.kernel.utils.PlayerFactoryUtils;

public class VideoPlayerConfig {
    public final boolean mPlayOnMobileNetwork;
    public final PlayerFactory mPlayerFactory;

    private VideoPlayerConfig(Builder builder) {
        mPlayOnMobileNetwork = builder.playOnMobileNetwork;
        mPlayerFactory = builder.playerFactory != null ? builder.playerFactory : PlayerFactoryUtils.getPlayer(0);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean playOnMobileNetwork;
        private PlayerFactory playerFactory;

        public Builder setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
            this.playOnMobileNetwork = playOnMobileNetwork;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public VideoPlayerConfig build() {
            return new VideoPlayerConfig(this);
        }
    }
}
