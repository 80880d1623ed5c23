/*
 * Bridges the system LocationManager to an OnLocationChangeListener. register first reports the
 * last known fix, then wraps the caller's listener in a LocationListener that forwards each update
 * and status change on the main looper. The manager and that wrapper are kept in this object's two
 * fields, and unregister uses them to stop updates. Because the fields are shared and each
 * register drops the earlier one, only one registration is active at a time.
 */
package com.pridedex.base.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

/**
 * Location updates from the system LocationManager, network provider first, GPS otherwise.
 */
object LocationUtils {

    interface OnLocationChangeListener {
        fun getLastKnownLocation(location: Location?)
        fun onLocationChanged(location: Location?)
        fun onStatusChanged(provider: String?, status: Int, extras: Bundle?)
    }

    private var locationManager: LocationManager? = null
    private var locationListener: LocationListener? = null

    /**
     * Starts updates every minTime ms / minDistance m, replacing an earlier registration; the last
     * known location is reported first. Returns false without location permission or provider.
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun register(
        context: Context,
        minTime: Long,
        minDistance: Long,
        listener: OnLocationChangeListener
    ): Boolean {
        // Either fine or coarse permission is enough. A false return here, or when no provider is
        // enabled, leaves an earlier registration running, because unregister is only reached
        // after both checks pass.
        if (!PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            && !PermissionUtils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) return false
        val manager = context.applicationContext
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = when {
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            else -> return false
        }
        unregister()
        // LocationManager.getLastKnownLocation can return null, for example when the provider has
        // no fix yet, so the first callback may carry null.
        listener.getLastKnownLocation(manager.getLastKnownLocation(provider))
        val systemListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                listener.onLocationChanged(location)
            }

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                listener.onStatusChanged(provider, status, extras)
            }

            // Provider changes are not forwarded, so if the chosen provider is turned off the
            // registration stays on it and does not move to the other one.
            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}
        }
        manager.requestLocationUpdates(provider, minTime, minDistance.toFloat(), systemListener, Looper.getMainLooper())
        locationManager = manager
        locationListener = systemListener
        return true
    }

    /** Stops the updates that register started. */
    @JvmStatic
    fun unregister() {
        val listener = locationListener ?: return
        locationManager?.removeUpdates(listener)
        locationListener = null
        locationManager = null
    }
}
