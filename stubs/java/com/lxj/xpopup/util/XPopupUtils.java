// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: sizes of the app window and dp
// conversion. OO00000 = app width, O00000 = app height, OO0000000 = full screen height (with the
// system bars).
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class XPopupUtils {
    private XPopupUtils() {
    }

    public static int OO00000(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int O00000(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int OO0000000(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return O00000(context);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size.y;
    }

    public static int dp2px(Context context, float dp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dp * dm.density + 0.5f);
    }
}
