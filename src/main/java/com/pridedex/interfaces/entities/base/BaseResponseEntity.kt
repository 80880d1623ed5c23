package com.pridedex.interfaces.entities.base

import java.io.Serializable

/**
 * Envelope of every server reply: {"code": 0, "message": "...", "data": ...}. Code 0 means
 * success; any other code is a failure whose message is meant for the user.
 *
 * Callers read it both as properties (t.data, t.message, t.isSuccess) and through accessor calls
 * (t.getData(), t.getMessage(), t.isSuccess()), so both forms exist; the call forms carry other
 * JVM names. T is covariant, so a reply typed BaseResponseEntity<X> also serves observers of
 * BaseResponseEntity<X?> or BaseResponseEntity<Any>.
 */
class BaseResponseEntity<out T> : Serializable {

    /**
     * Starts at -1, so a reply that never sets code reads as a failure rather than a success.
     */
    var code: Int = -1

    var message: String = ""

    /**
     * Typed as T (not T?) so callers decide themselves whether to check it; it is null when the
     * reply carries no data.
     */
    @Suppress("UNCHECKED_CAST")
    var data: @UnsafeVariance T = null as T

    /**
     * Computed on every read, so it follows any later change to code.
     */
    val isSuccess: Boolean
        get() = code == 0

    @JvmName("successCall")
    fun isSuccess(): Boolean = isSuccess

    /**
     * Renamed for the same reason: the data property's getter already takes the JVM name getData.
     */
    @JvmName("dataCall")
    fun getData(): T = data

    @JvmName("messageCall")
    fun getMessage(): String = message
}
