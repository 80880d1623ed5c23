/*
 * Rewrites each request to the server address held in a shared static field. It then logs the
 * request line and body, the response status with elapsed time, and the response body through
 * log4j. The field is volatile and set through setHost from any thread; each intercept reads it
 * once, so one request uses one address even if the field changes meanwhile.
 */
package com.pridedex.base.http

import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import org.apache.log4j.Logger

/**
 * Sends every request to the server set with setHost (scheme, host and port; path and query stay
 * as the API declares them) and logs request and response through log4j.
 */
class Log4JInterceptor : Interceptor {

    companion object {
        private val logger = Logger.getLogger(Log4JInterceptor::class.java)
        private val UTF8: Charset = Charset.forName("UTF-8")

        /**
         * Server address requests go to, e.g. "http://host:port"; null keeps the URL unchanged.
         */
        @JvmField
        @Volatile
        var host: String? = null

        @JvmStatic
        fun setHost(host: String?) {
            this.host = host
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // An address that HttpUrl cannot parse yields null, so the request goes out unchanged.
        val server = host?.let { HttpUrl.parse(it) }
        if (server != null) {
            val url = request.url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build()
            request = request.newBuilder().url(url).build()
        }

        logger.info("--> ${request.method()} ${request.url()}")
        request.body()?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            val charset = body.contentType()?.charset(UTF8) ?: UTF8
            logger.info("${body.contentType()} (${body.contentLength()}-byte body) ${buffer.readString(charset)}")
        }

        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger.warn("<-- HTTP FAILED: ${request.url()}", e)
            // Rethrown after logging, so callers still see the failure.
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)

        logger.info("<-- ${response.code()} ${response.message()} ${response.request().url()} (${tookMs}ms)")
        response.body()?.let { body ->
            val source = body.source()
            // The whole body is buffered and a clone is read, leaving the buffered bytes for
            // whoever consumes the response.
            source.request(Long.MAX_VALUE)
            val charset = body.contentType()?.charset(UTF8) ?: UTF8
            logger.info(source.buffer().clone().readString(charset))
        }
        return response
    }
}
