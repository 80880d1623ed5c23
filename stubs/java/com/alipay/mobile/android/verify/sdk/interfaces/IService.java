// Stand-in for the Alipay identity-verification SDK (com.alipay.mobile.android.verify.sdk), which no
// registry here serves: the verification service.
package com.alipay.mobile.android.verify.sdk.interfaces;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

public interface IService {
    void startService(Activity activity, JSONObject params, ICallback callback);

    String getBizCode(Context context);
}
