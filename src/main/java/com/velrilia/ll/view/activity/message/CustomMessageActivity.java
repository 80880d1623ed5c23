/*
 * Umeng notification-click activity that shows a fixed layout and handles the message intents the
 * base class passes to onMessage. For each one it logs the extras and the body string, and it
 * shows a non-empty body in the tv_body TextView.
 */
package com.velrilia.ll.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.umeng.message.UmengNotifyClickActivity;
import com.velrilia.ll.R;

/**
 * mfr透传
 */
public class CustomMessageActivity extends UmengNotifyClickActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_message);
    }


    @Override
    public void onMessage(Intent intent) {
        // The base handling runs first, before this override reads the intent.
        super.onMessage(intent);

        final Bundle bundle = intent.getExtras();

        // getExtras can return null, so the bundle is only logged when present.
        if (bundle != null) {
            String s = bundle.toString();
            Log.d("MfrMessageActivity", "bundle: "+ s);
        }

        final String body = intent.getStringExtra("body");
        Log.d("MfrMessageActivity", "body: "+ body);
        // A null or empty body is only logged. runOnUiThread runs the update at once on the UI
        // thread or posts it there otherwise, so the TextView is only touched on that thread.
        if (!TextUtils.isEmpty(body)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TextView textView = findViewById(R.id.tv_body);
                    textView.setText(body);
                }
            });
        }
    }
}
