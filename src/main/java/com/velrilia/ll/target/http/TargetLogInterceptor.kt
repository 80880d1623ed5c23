/*
 * Rewrites and logs every request that passes through an OkHttp chain, then logs the response that
 * comes back. When Log4JInterceptor.host is set, the request's scheme, host and port are replaced
 * first. Identification headers and the login token are then added, so the logged headers match
 * what is sent, apart from the masked token. The interceptor logs the request line, the headers,
 * and a body judged to be text. After proceed it logs the status, elapsed time, headers and text
 * body. The whole response body is buffered in memory and read from a clone, so the returned
 * response still carries every byte for Retrofit.
 */
package com.velrilia.ll.target.http

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.AppUtils
import com.velrilia.ll.support.LoginSupportImpl_
import com.pridedex.base.http.Log4JInterceptor
import com.pridedex.base.mvp.BaseApplication
import com.pridedex.base.utils.AppConfigUtils
import java.io.EOFException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import logging.AppLog
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.http.HttpHeaders
import okio.Buffer

class TargetLogInterceptor : Interceptor {
    /**
     * Resolved once per interceptor instance, when it is constructed, so the application context
     * must already exist.
     */
    val loginService =
        LoginSupportImpl_.getInstance_(BaseApplication.getAppContext())

    companion object {
        // @Volatile makes a value written on one thread visible at once to the network threads.
        @Volatile
        var host: String? = null
    }

    val UTF8 = Charset.forName("UTF-8")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        //修改域名
        var url: HttpUrl? = null
        // Only a non-empty host triggers the swap, and the path and query of the original request
        // are kept. For example, a host string with scheme https and port 8443 turns an http
        // request on port 80 into https on 8443 with the same path.
        if (!TextUtils.isEmpty(Log4JInterceptor.Companion.host)) {
            url = request.url().newBuilder()
                .scheme(HttpUrl.parse(Log4JInterceptor.Companion.host)?.scheme())
                .host(HttpUrl.parse(Log4JInterceptor.Companion.host)?.host())
                .port(HttpUrl.parse(Log4JInterceptor.Companion.host)!!.port())
                .build()
        }
        // Sent below as the apk_type header.
        val channel = AppConfigUtils.getChannel()
        loginService.getToken()

        //修改头部
        var requestBuilder = request.newBuilder()
            .addHeader(
                "package_name",
                BaseApplication.getAppContext().getPackageName()
            )
            .addHeader("os", "Android")
            .addHeader("model", DeviceUtils.getModel())
            .addHeader("app_version", AppUtils.getAppVersionName())
            .addHeader("vest", "33")
            .addHeader("apk_type", channel)
            .addHeader("auth-token", loginService.getToken())
            .addHeader(
                "package_name",
                BaseApplication.getAppContext().getPackageName()
            )
        //修改域名
        if (url != null) {
            // Applied after the headers so the redirected request keeps them.
            requestBuilder = requestBuilder.url(url)
        }
        val newRequest = requestBuilder.build()
        newRequest.url()
        val hasRequestBody = newRequest.body() != null

        val connection = chain.connection()
        // When the chain has no connection, the logged protocol falls back to HTTP_1_1.
        var requestStartMessage = ("--> "
                + newRequest.method()
                + ' '.toString() + newRequest.url()
                + ' '.toString() + (if (connection != null) connection.protocol() else Protocol.HTTP_1_1))
        AppLog.print(requestStartMessage)
        if (hasRequestBody) {
            if (newRequest.body()!!.contentType() != null) {
                AppLog.print("Content-Type: " + newRequest.body()!!.contentType())
            }
            // A length of -1 means unknown, so no Content-Length line is logged.
            if (newRequest.body()!!.contentLength() != -1L) {
                AppLog.print("Content-Length: " + newRequest.body()!!.contentLength())
            }
        }
        val headers = newRequest.headers()
        var i = 0
        val count = headers.size()
        // Content-Type and Content-Length are skipped because they were already printed from the
        // body above.
        while (i < count) {
            val name = headers.name(i)
            if (!"Content-Type".equals(name, ignoreCase = true) && !"Content-Length".equals(
                    name,
                    ignoreCase = true
                )
            ) {
                // the auth token is masked so it does not end up in the log
                val value = if ("auth-token".equals(name, ignoreCase = true)) "***" else headers.value(i)
                AppLog.print(name + ": " + value)
            }
            i++
        }
        if (!hasRequestBody) {
            AppLog.print("--> END " + newRequest.method())
        } else {
            // A compressed body such as gzip would log as noise, so only its end marker is
            // printed.
            if (bodyEncoded(newRequest.headers())) {
                AppLog.print("--> END " + newRequest.method() + " (encoded body omitted)")
            } else {
                // The body is copied into a local buffer for logging, and newRequest itself is
                // what proceeds.
                val buffer: Buffer = Buffer()
                newRequest.body()!!.writeTo(buffer)

                // contentType.charset(UTF8) returns the declared charset, or UTF-8 when none is
                // declared.
                var charset: Charset? = UTF8
                val contentType = newRequest.body()!!.contentType()
                if (contentType != null) {
                    charset = contentType.charset(UTF8)
                }
                AppLog.print("")
                if (isPlaintext(buffer)) {
                    AppLog.print(buffer.readString(charset!!))
                    AppLog.print(
                        "--> END " + newRequest.method() + " ("
                                + newRequest.body()!!.contentLength() + "-byte body)"
                    )
                } else {
                    AppLog.print(
                        "--> END " + newRequest.method() + " (binary "
                                + newRequest.body()!!.contentLength() + "-byte body omitted)"
                    )
                }
            }
        }
        // The measured time covers everything after this interceptor, including the network round
        // trip.
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(newRequest)
        } catch (e: Exception) {
            // The failure is logged and rethrown, so the caller still receives the original
            // exception.
            AppLog.print("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val responseBody = response.body()
        // Read before the body is buffered. A value of -1 (unknown length) still lets the body
        // print below, and only 0 suppresses it.
        val contentLength = responseBody!!.contentLength()
        AppLog.print(
            "<-- " + response.code() + ' '.toString() + response.message() + ' '.toString() + response.request()
                .url() + " (" + tookMs + "ms" + ")"
        )
        val responseHeaders = response.headers()
        var j = 0
        val count1 = responseHeaders.size()
        while (j < count1) {
            AppLog.print(responseHeaders.name(j) + ": " + responseHeaders.value(j))
            j++
        }
        // OkHttp's hasBody is false for responses such as HEAD, 204 and 304, so those end the log
        // here.
        if (!HttpHeaders.hasBody(response)) {
            AppLog.print("<-- END HTTP")
        } else {
            if (bodyEncoded(response.headers())) {
                AppLog.print("<-- END HTTP (encoded body omitted)")
            } else {
                val source = responseBody.source()
                // Pulls the whole body into the source's buffer without consuming it, so large
                // responses are held in memory.
                source.request(Long.Companion.MAX_VALUE) // Buffer the entire body.
                val buffer = source.buffer()

                var charset = UTF8
                val contentType = responseBody.contentType()
                if (contentType != null) {
                    charset = contentType.charset(UTF8)
                }
                // A binary response returns early, leaving its buffered bytes untouched for the
                // caller.
                if (!isPlaintext(buffer)) {
                    AppLog.print("")
                    AppLog.print("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)")
                    return response
                }
                if (contentLength != 0L) {
                    AppLog.print("")
                    // The clone is read so the shared buffer keeps its bytes for the downstream
                    // converter.
                    AppLog.printBody(buffer.clone().readString(charset))
                }
                AppLog.print("<-- END HTTP (" + buffer.size() + "-byte body)")
            }
        }
        return response
    }

    /**
     * "gzip" gives true, while "identity" (in any case) or a missing header gives false.
     */
    fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

    /**
     * Samples at most the first 64 bytes and up to 16 code points. A control character that is not
     * whitespace, such as a 0x00 byte, marks the data as binary. JSON like {"a":1} passes, and an
     * empty buffer counts as text.
     */
    fun isPlaintext(buffer: Buffer): Boolean {
        try {
            val prefix: Buffer = Buffer()
            val byteCount = if (buffer.size() < 64L) buffer.size() else 64L
            buffer.copyTo(prefix, 0L, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint: Int = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }
    }
}
