package com.pridedex.base.utils

import android.app.Activity

object PermissionManagerUtil {

    /**
     * Opens the system settings page where the user can grant this app's permissions.
     */
    @JvmStatic
    fun GoToEditSetting(activity: Activity) {
        // The user's choice in settings is not reported back to the caller.
        PermissionUtils.openPermissionSettings(activity)
    }
}
