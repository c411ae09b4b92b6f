/*
 * Builds Retrofit services on one OkHttpClient, which subclasses configure through the two builder
 * hooks.
 */
package com.raltazo.mvvm.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, serviceUrl: String): T {
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(serviceUrl)
            .client(okHttpClient)
        return setRetrofitBuilder(retrofitBuilder).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

    /**
     * Lazy, so setHttpClientBuilder runs once, on the first getApi call, and every service built
     * afterwards shares this client.
     */
    private val okHttpClient: OkHttpClient by lazy { setHttpClientBuilder(OkHttpClient.Builder()).build() }
}
