// Stand-in for RongCloud CallKit (io.rong.callkit.util.RongCallPermissionUtil), which no registry
// here serves.
package io.rong.callkit.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class RongCallPermissionUtil {

    /** Whether the app may draw over other apps (the floating call window). */
    public static boolean checkFloatWindowPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
