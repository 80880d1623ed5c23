package com.pridedex.base.mvp

import android.app.Activity

/**
 * Activities in creation order, kept by the application's lifecycle callbacks.
 */
object ActivityCollector {

    /**
     * Holds strong references. An activity stays listed until removeActivity is called for it.
     */
    private val activities = mutableListOf<Activity>()

    /**
     * The most recently created activity that is still alive, or null when there is none.
     */
    val lastActivity: Activity?
        get() = synchronized(activities) { activities.lastOrNull() }

    /**
     * The property getter already compiles to getLastActivity().
     */
    @JvmName("lastActivityOrNull")
    fun getLastActivity(): Activity? = lastActivity

    fun addActivity(activity: Activity) {
        synchronized(activities) { activities.add(activity) }
    }

    fun removeActivity(activity: Activity) {
        // Removes one entry, so an activity added twice needs two removals.
        synchronized(activities) { activities.remove(activity) }
    }
}
