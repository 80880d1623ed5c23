package com.pridedex.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests.
 */
public class PermissionUtils {

    /**
     * Result of a check: all granted, or the missing ones split by whether the system would still
     * show its request dialog (rationale) or not (never asked yet, or "don't ask again").
     */
    public interface PermissionCallback {
        /**
         * Empty defaults let callers implement only the outcomes they need.
         */
        default void onHasPermission() {
        }

        default void onUserHasAlreadyTurnedDown(String... permission) {
        }

        default void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
        }
    }

    public interface CheckPermissionCallback {
        void checkResult(boolean allGranted);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(Context context, String permission) {
        return hasPermission(context, permission);
    }

    /**
     * Reports through the callback without requesting anything. The rationale split needs an
     * Activity; from any other context every missing permission counts as "don't ask again".
     */
    public static void checkPermissions(Context context, String[] permissions, PermissionCallback callback) {
        List<String> rationale = new ArrayList<>();
        List<String> dontAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (hasPermission(context, permission)) {
                continue;
            }
            // The rationale check is false both before the first request and after "don't ask
            // again", so those two cases land in the same list.
            if (context instanceof Activity
                    && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                rationale.add(permission);
            } else {
                dontAsk.add(permission);
            }
        }
        // Only one callback fires. When both kinds are missing, only the rationale list is
        // reported.
        if (rationale.isEmpty() && dontAsk.isEmpty()) {
            callback.onHasPermission();
        } else if (!rationale.isEmpty()) {
            callback.onUserHasAlreadyTurnedDown(rationale.toArray(new String[0]));
        } else {
            callback.onUserHasAlreadyTurnedDownAndDontAsk(dontAsk.toArray(new String[0]));
        }
    }

    /**
     * Stops at the first missing permission. An empty array counts as all granted.
     */
    public static void checkPermissions(Context context, String[] permissions, CheckPermissionCallback callback) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                allGranted = false;
                break;
            }
        }
        callback.checkResult(allGranted);
    }

    public static void chekPermission(Context context, String[] permissions, PermissionCallback callback) {
        checkPermissions(context, permissions, callback);
    }

    /**
     * Asks for the permissions; the answer arrives in the activity's onRequestPermissionsResult
     * with requestCode. Needs an Activity context.
     */
    public static void requestPermissions(Context context, String[] permissions, int requestCode) {
        // The cast throws for any context that is not an Activity.
        ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
    }

    public static void requestPermission(Context context, String[] permissions, int requestCode) {
        requestPermissions(context, permissions, requestCode);
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void openPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Outside an Activity, the settings screen has to start in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
