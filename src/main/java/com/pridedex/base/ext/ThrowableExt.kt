/*
 * Turns a failure into a user message: timeouts, unreachable hosts, HTTP errors (with status code)
 * and JSON parse errors get fixed text, and anything else gets its own message or a fallback.
 */
@file:JvmName("ThrowableExt")

package com.pridedex.base.ext

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Text for the user describing why a request failed.
 */
val Throwable.showCustomMsg: String
    /**
     * Without this and the rename below, the getter, the extension and the last function would all
     * compile to getShowCustomMsg(Throwable).
     */
    @JvmName("showCustomMsgOf")
    get() = when (this) {
        is SocketTimeoutException -> "网络连接超时，请稍后重试"
        is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
        is HttpException -> "服务器异常(${code()})，请稍后重试"
        is JsonParseException -> "数据解析错误"
        else -> message ?: "未知错误"
    }

@JvmName("showCustomMsgExt")
fun Throwable.getShowCustomMsg(): String = showCustomMsg

fun getShowCustomMsg(e: Throwable): String = e.showCustomMsg
