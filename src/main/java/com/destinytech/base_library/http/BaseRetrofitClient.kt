/*
 * Subclasses supply an interceptor and any further builder changes. The OkHttp client is built
 * lazily on the first getService and is shared by every service made afterwards. Each getService
 * call builds a new Retrofit with a Gson converter for its baseUrl.
 */
package com.destinytech.base_library.http

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds Retrofit services on one OkHttp client carrying the subclass's interceptor; the subclass
 * may adjust the client builder further in handleBuilder.
 */
abstract class BaseRetrofitClient {

    companion object {
        private const val TIME_OUT = 30L
    }

    private val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor(getInterceptor())
        // Runs after the defaults, so handleBuilder can replace the 30-second timeouts or add more
        // interceptors.
        handleBuilder(builder)
        builder.build()
    }

    abstract fun getInterceptor(): Interceptor

    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S =
        Retrofit.Builder()
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
}
