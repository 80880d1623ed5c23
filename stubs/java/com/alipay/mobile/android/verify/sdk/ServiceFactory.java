// Stand-in for the Alipay identity-verification SDK (com.alipay.mobile.android.verify.sdk), which no
// registry here serves. Face verification cannot run here: startService always answers "not
// verified" (a resultStatus other than the success status), so no one is ever verified by it.
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {

    public static IService build() {
        return new IService() {
            @Override
            public void startService(Activity activity, JSONObject params, final ICallback callback) {
                final Map<String, String> response = new HashMap<>();
                response.put("resultStatus", "4000");
                response.put("memo", "identity verification is not available");
                new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
            }

            /** Names the verification kind requested: face verification in the Alipay app. */
            @Override
            public String getBizCode(Context context) {
                return "FACE";
            }
        };
    }
}
