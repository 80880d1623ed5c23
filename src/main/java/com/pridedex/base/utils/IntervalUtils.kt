package com.pridedex.base.utils

import com.blankj.utilcode.util.SPStaticUtils

/**
 * Rate limiting of once-in-a-while work, with the times kept in shared preferences.
 */
object IntervalUtils {

    private const val PREFIX = "interval_time_"

    /**
     * Records the time of this app launch.
     */
    @JvmStatic
    fun onAppLaunch() {
        SPStaticUtils.put("app_launch_time", System.currentTimeMillis())
    }

    /**
     * True when at least interval ms have passed since the last time this returned true for key
     * (or it never did); the current time is then recorded for key.
     */
    @JvmStatic
    fun isIntervalTime(key: String, interval: Long): Boolean {
        val now = System.currentTimeMillis()
        // A key never stored reads as 0, so the first call returns true. A clock set back gives a
        // negative difference, which returns false.
        if (now - SPStaticUtils.getLong(PREFIX + key, 0L) < interval) return false
        SPStaticUtils.put(PREFIX + key, now)
        return true
    }
}
