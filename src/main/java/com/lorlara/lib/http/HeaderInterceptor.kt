/*
 * Adds the stored account token as a "token" header to every outgoing request, then passes the
 * request down the chain.
 */
package com.lorlara.lib.http

import com.lorlara.lib.utils.manager.AccountManager
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("token", AccountManager.getToken())
            .build()
        return chain.proceed(request)
    }
}
