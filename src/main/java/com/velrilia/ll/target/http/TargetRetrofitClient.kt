/*
 * Exposes a single lazily built ApiService whose OkHttp client logs and rewrites requests through
 * TargetLogInterceptor.
 */
package com.velrilia.ll.target.http

import com.destinytech.base_library.http.BaseRetrofitClient
import com.pridedex.interfaces.TheConstants
import okhttp3.Interceptor
import okhttp3.OkHttpClient

object TargetRetrofitClient : BaseRetrofitClient() {
    override fun getInterceptor(): Interceptor {
        return TargetLogInterceptor()
    }
    override fun handleBuilder(builder: OkHttpClient.Builder) {

    }
    /**
     * Built on first access against TheConstants.AppServer.BASE_URL.
     */
    val service: ApiService by lazy {
        getService(ApiService::class.java, TheConstants.AppServer.BASE_URL)
    }
}
