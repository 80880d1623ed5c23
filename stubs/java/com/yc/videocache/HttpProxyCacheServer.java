// Stand-in for YCVideoPlayer's VideoCache (cn.yc:VideoCache), which no registry here serves: there
// is no local caching proxy, so getProxyUrl gives back the URL it is given and the player streams it
// directly.
package com.yc.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    /**
     * Stops nothing in this stub, since no server was started; the library's shutdown stops its
     * local proxy server.
     */
    public void shutdown() {
    }
}
