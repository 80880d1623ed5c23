// Stand-in for Umeng push's vendor-channel click activity (com.umeng.umsdk:push does not load
// here): an activity that hands the intent it was started with to onMessage once it is created.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler(Looper.getMainLooper()).post(() -> onMessage(getIntent()));
    }

    public void onMessage(Intent intent) {
    }
}
