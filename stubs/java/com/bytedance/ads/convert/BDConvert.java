// Stand-in for the Ocean Engine ad-conversion SDK (com.bytedance.ads.convert.BDConvert), which no
// registry here serves. There is no attribution service here: events are only logged (when the
// config enables logging), nothing is sent anywhere.
package com.bytedance.ads.convert;

import android.content.Context;
import android.util.Log;

import com.bytedance.ads.convert.config.BDConvertConfig;

public final class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();
    private static final String TAG = "BDConvert";

    private BDConvertConfig config;

    private BDConvert() {
    }

    public void init(Context context, BDConvertConfig config) {
        this.config = config;
        log("init: no attribution service in this build, events are not reported");
        if (config.isAutoSendLaunchEvent()) {
            sendLaunchEvent(context);
        }
    }

    public void sendLaunchEvent(Context context) {
        log("launch event not reported");
    }

    /** Logs when logging is on (before init, always). */
    public void log(String message) {
        if (config == null || config.isEnableLog()) {
            Log.i(TAG, message);
        }
    }
}
