package com.pridedex.base.utils

import android.content.pm.PackageManager
import com.pridedex.base.mvp.BaseApplication

/**
 * Build-time settings of the installed package, read from the application's meta-data.
 */
object AppConfigUtils {

    /**
     * Distribution channel name (meta-data UMENG_CHANNEL), "" when the package declares none.
     */
    val channel: String
        get() = metaData("UMENG_CHANNEL")

    /**
     * Distribution channel id (meta-data CHANNEL_ID), "" when the package declares none.
     */
    val channelId: String
        get() = metaData("CHANNEL_ID")

    /**
     * JvmName is needed because the property already compiles to getChannel(). Without it the two
     * JVM signatures clash.
     */
    @JvmName("channelName")
    fun getChannel(): String = channel

    @JvmName("channelIdValue")
    fun getChannelId(): String = channelId

    /**
     * Read from the package manager on every access, with no caching. A missing bundle or key
     * gives "".
     */
    private fun metaData(key: String): String {
        val context = BaseApplication.getAppContext()
        val info = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString() ?: ""
    }
}
