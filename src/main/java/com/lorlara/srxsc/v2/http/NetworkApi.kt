/*
 * Configures the OkHttp and Retrofit builders that BaseNetworkApi passes in, with one process-wide
 * instance created lazily under a lock. Every request goes through the logging, header and
 * response-body interceptors, added in that order. Responses are converted by a default Gson and
 * can be returned as RxJava2 types.
 */
package com.lorlara.srxsc.v2.http

import com.google.gson.GsonBuilder
import com.raltazo.mvvm.network.BaseNetworkApi
import com.raltazo.mvvm.network.interceptor.logging.LogInterceptor
import com.lorlara.lib.http.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    companion object {
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.apply {
            addInterceptor(LogInterceptor())
            addInterceptor(HeaderInterceptor())
            addInterceptor(ResponseBodyInterceptor())
            // A connection may take up to 15 seconds to open, and reads and writes each time out
            // after 10 seconds.
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(10L, TimeUnit.SECONDS)
            writeTimeout(10L, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.apply {
            val gson = GsonBuilder()
                .create()
            addConverterFactory(GsonConverterFactory.create(gson))
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }
        return builder
    }
}
