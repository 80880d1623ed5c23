package com.pridedex.interfaces.router

/**
 * invoke must return a non-null path; extra is nullable and mutable, so an interceptor may add
 * entries to it when it is present.
 */
interface IInterceptor {
    /** Returns the path to open instead of [originalPath]. */
    fun invoke(originalPath: String?, from: Any?, extra: MutableMap<String, Any>?): String
}
