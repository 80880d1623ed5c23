// Stand-in for YCVideoPlayer (cn.yc:VideoKernel / VideoPlayer), which no registry here serves: the global config and
// the players registered under a tag (registering another player under a tag releases the old one).
package com.yc.video.player;

import com.yc.video.config.VideoPlayerConfig;

import java.util.HashMap;
import java.util.Map;

public class VideoViewManager {
    private static volatile VideoPlayerConfig config;
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private final Map<String, VideoPlayer<?>> players = new HashMap<>();

    private VideoViewManager() {
    }

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public static void setConfig(VideoPlayerConfig playerConfig) {
        config = playerConfig;
    }

    public static VideoPlayerConfig getConfig() {
        if (config == null) config = VideoPlayerConfig.newBuilder().build();
        return config;
    }

    public void add(VideoPlayer<?> player, String tag) {
        VideoPlayer<?> old = players.put(tag, player);
        if (old != null && old != player) old.release();
    }

    public VideoPlayer<?> get(String tag) {
        return players.get(tag);
    }

    public void remove(String tag) {
        players.remove(tag);
    }
}
