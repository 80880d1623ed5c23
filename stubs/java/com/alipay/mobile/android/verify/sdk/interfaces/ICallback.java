// Stand-in for the Alipay identity-verification SDK (com.alipay.mobile.android.verify.sdk), which no
// registry here serves: the result of a verification, as key/value pairs ("resultStatus", ...).
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
