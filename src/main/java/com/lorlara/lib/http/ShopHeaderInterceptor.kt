/*
 * Adds a bearer Authorization header built from ShopAccountManager's token, plus a JSON
 * Content-Type, to every request before passing it down the chain.
 */
package com.lorlara.lib.http

import com.lorlara.lib.utils.manager.ShopAccountManager
import okhttp3.Interceptor
import okhttp3.Response

class ShopHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer ${ShopAccountManager.getToken()}")
            .addHeader("Content-Type", "application/json")
            .build()
        return chain.proceed(request)
    }
}
