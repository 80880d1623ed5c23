package com.pridedex.interfaces.router

import android.app.Activity

interface IRouterManager {
    fun registerRouter(path: String, clazz: Class<*>)
    /**
     * Interceptors are registered by class, not by instance, each with an Int priority.
     */
    fun registerInterceptor(path: String, priority: Int, clazz: Class<out IInterceptor>)

    /** [from] is the starting Context; a Fragment path gives the new Fragment, otherwise null. */
    fun routeToPath(from: Any?, path: String): Any?
    fun routeToPath(from: Any?, path: String, extra: Map<String, Any?>?): Any?
    fun routeToActivityForResult(activity: Activity, path: String, requestCode: Int)
}
