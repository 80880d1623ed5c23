/*
 * Makes an activity's status bar transparent, with content drawn beneath it.
 */
package com.pridedex.base.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtils {

    /**
     * Draws the activity's content behind a transparent status bar.
     */
    @JvmStatic
    fun setupStatusBar(activity: Activity) {
        val window = activity.window
        // If translucent status stays set, statusBarColor is ignored.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Without this flag the window draws no bar background, so the colour would have no
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }
}
