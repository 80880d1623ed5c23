// Stand-in for Umeng push (com.umeng.umsdk:push), whose served classes fail the JVM's bytecode
// verifier here. There is no push service: registration reports that failure honestly.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;

public final class PushAgent {
    public static final String NOT_AVAILABLE = "-1";
    private static PushAgent instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        handler.post(() -> callback.onFailure(NOT_AVAILABLE, "push service not available"));
    }

    public void onAppStart() {
    }
}
