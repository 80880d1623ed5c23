/*
 * Forwards each request unchanged: it copies the request through newBuilder() and build() without
 * adding any headers, then proceeds down the chain.
 */
package com.velrilia.ll.http

import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val builder = oldRequest.newBuilder()
        val resultRequest = builder.build()
        return chain.proceed(resultRequest)
    }
}
