// Stand-in for Umeng's common SDK (com.umeng.umsdk:common): the served jar's classes fail the JVM's
// bytecode verifier here, so they can't load. It keeps what the app configures and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    private static boolean logEnabled;
    private static boolean policyGranted;
    private static String appKey;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
        if (logEnabled) Log.i(TAG, "preInit appKey=" + key + " channel=" + channel);
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
        if (logEnabled) Log.i(TAG, "init appKey=" + key + " channel=" + channel + " granted=" + policyGranted
                + ": no analytics or push service here, nothing is sent");
    }

    public static boolean isInit() {
        return appKey != null && policyGranted;
    }
}
