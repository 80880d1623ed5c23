package com.pridedex.base.utils

import android.content.Context
import com.blankj.utilcode.util.SPStaticUtils
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.UUID

/**
 * The install's random key sent with sign-in and reports, and the device's address.
 */
object RandomKeyUtils {

    private const val KEY = "random_key"

    /**
     * Makes a new random key and keeps it as the install's key.
     */
    @JvmStatic
    fun createRandomKey(): String {
        // 32 hex characters: the 36 of the UUID text minus its 4 dashes.
        val key = UUID.randomUUID().toString().replace("-", "")
        // Overwrites any earlier key, so calling this again changes the install's key.
        SPStaticUtils.put(KEY, key)
        return key
    }

    /**
     * The install's key, made on first use.
     */
    @JvmStatic
    fun getKey(): String = SPStaticUtils.getString(KEY, "").ifEmpty { createRandomKey() }

    @JvmStatic
    fun getRandomKey(): String = getKey()

    @JvmStatic
    fun randomKey(): String = getKey()

    /**
     * The index-th IPv4 address of the device's active non-loopback interfaces, "" when there is
     * no such address. Reads the interfaces only; no outside service is asked.
     */
    @JvmStatic
    fun getOutNetIp(context: Context, index: Int): String {
        // Addresses follow the system's interface order, so a given index can point elsewhere
        // after network changes.
        val addresses = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .filterIsInstance<Inet4Address>()
        return addresses.getOrNull(index)?.hostAddress ?: ""
    }
}
