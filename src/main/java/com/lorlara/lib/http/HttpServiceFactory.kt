/*
 * Builds Retrofit service proxies over three OkHttp configurations that share Gson conversion and
 * RxJava2 call adapters. The default and shop builders both use a 15 s connect timeout and 10 s
 * read and write timeouts, and differ only in their header interceptor. The third builder uses 20
 * s for all three timeouts. Interceptors are attached once in init, so every client built
 * afterwards carries them. Each create call builds a fresh client and Retrofit instance from the
 * shared builder.
 */
package com.lorlara.lib.http

import com.hjq.gson.factory.GsonFactory
import com.raltazo.mvvm.network.interceptor.logging.LogInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpServiceFactory {

    private val mHttpClientBuilder = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)

    private val mShopHttpClientBuilder = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)

    private val mHttpClientBuilderNew = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)


    /**
     * Interceptors run in the order they are added. LogInterceptor sees each request before the
     * header interceptor does, and it gets the response last, after ResponseBodyInterceptor has
     * rewritten the body.
     */
    init {
        HttpLoggingInterceptor().level = HttpLoggingInterceptor.Level.BODY
        mHttpClientBuilder.addInterceptor(LogInterceptor())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ResponseBodyInterceptor())
        mHttpClientBuilderNew.addInterceptor(LogInterceptor())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ResponseBodyInterceptor())

        mShopHttpClientBuilder.addInterceptor(LogInterceptor())
            .addInterceptor(ShopHeaderInterceptor())
            .addInterceptor(ResponseBodyInterceptor())

    }

    /**
     * Default client. Retrofit's Builder rejects a baseUrl whose path does not end in a slash.
     */
    fun <ApiService> createService(clazz: Class<ApiService>, baseUrl: String): ApiService {
        return Retrofit.Builder()
            .client(mHttpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(clazz)
    }

    /**
     * Same wiring as createService, but on the client that authenticates through
     * ShopHeaderInterceptor.
     */
    fun <ApiService> createShopService(clazz: Class<ApiService>, baseUrl: String): ApiService {
        return Retrofit.Builder()
            .client(mShopHttpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(clazz)
    }

    /**
     * Same wiring as createService, but on the client with 20-second timeouts.
     */
    fun <ApiService> createServiceNew(clazz: Class<ApiService>, baseUrl: String): ApiService {
        return Retrofit.Builder()
            .client(mHttpClientBuilderNew.build())
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(clazz)
    }


}
