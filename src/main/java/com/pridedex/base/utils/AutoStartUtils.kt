/*
 * Sends the user to the phone maker's auto-start settings screen, chosen by manufacturer from a
 * fixed table. It falls back to this app's system settings page through PermissionUtils when the
 * maker is not listed or its screen cannot be started.
 */
package com.pridedex.base.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

object AutoStartUtils {

    /**
     * Known auto-start managers of the phone makers, by lower-case manufacturer.
     */
    private val MANAGERS = mapOf(
        "xiaomi" to ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        "huawei" to ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        "honor" to ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        "oppo" to ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        "vivo" to ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        "meizu" to ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity")
    )

    /**
     * Opens the maker's auto-start screen; where there is none, this app's system settings page.
     */
    @JvmStatic
    fun openAutoStartSetting(context: Context) {
        // The manufacturer is lowercased to match the table's lower-case keys whatever case the
        // device reports; an unlisted maker gives null.
        val component = MANAGERS[Build.MANUFACTURER.lowercase()]
        if (component != null) {
            val intent = Intent().setComponent(component)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A missing screen or one the app may not start is swallowed, so control falls through
            // to the settings page.
            try {
                context.startActivity(intent)
                return
            } catch (e: ActivityNotFoundException) {
            } catch (e: SecurityException) {
            }
        }
        PermissionUtils.openPermissionSettings(context)
    }
}
