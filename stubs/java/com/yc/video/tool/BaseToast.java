// Stand-in for YCVideoPlayer (cn.yc:VideoKernel / VideoPlayer), which no registry here serves: a short toast; it uses
// the application context of the first player controller made.
package com.yc.video.tool;

import android.content.Context;
import android.widget.Toast;

public final class BaseToast {
    private static Context appContext;

    private BaseToast() {
    }

    public static void init(Context context) {
        if (appContext == null) appContext = context.getApplicationContext();
    }

    public static void showRoundRectToast(CharSequence text) {
        if (appContext != null) Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
    }
}
