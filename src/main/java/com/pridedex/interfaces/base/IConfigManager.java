package com.pridedex.interfaces.base;

// Java: Kotlin callers use both getCacheVideo() and the property "cacheVideo".
public interface IConfigManager {
    String rootPathName();

    String rootPath();

    String staticCachePath();

    String dynamicCachePath();

    String getCacheAudio();

    String getCacheVideo();

    String cropCachePath();

    String logFile();

    String logPath();

    String serverAddress();

    int udpPort();

    int tcpPort();

    String serverBaseUrl();
}
