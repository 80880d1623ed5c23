// Stand-in for YCVideoPlayer (cn.yc:VideoKernel / VideoPlayer), which no registry here serves: the play states and
// screen modes reported to listeners and controllers.
package com.yc.video.config;

public final class ConstantKeys {
    private ConstantKeys() {
    }

    public static final class CurrentState {
        public static final int STATE_ERROR = -1;
        public static final int STATE_IDLE = 0;
        public static final int STATE_PREPARING = 1;
        public static final int STATE_PREPARED = 2;
        public static final int STATE_PLAYING = 3;
        public static final int STATE_PAUSED = 4;
        public static final int STATE_COMPLETED = 5;
        public static final int STATE_BUFFERING_PLAYING = 6;

        private CurrentState() {
        }
    }

    public static final class PlayMode {
        public static final int MODE_NORMAL = 1001;
        public static final int MODE_FULL_SCREEN = 1002;

        private PlayMode() {
        }
    }
}
