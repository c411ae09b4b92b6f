/*
 * An OkHttp interceptor that logs every call at debug level.
 */
package com.raltazo.mvvm.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/** Logs each request (method, url, body) and its response (code, time, body). */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Copies the request body into a buffer so that it can be logged as UTF-8.
        val body = request.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() }
        Log.d(TAG, "--> ${request.method} ${request.url} ${body ?: ""}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        // peekBody reads up to 1 MiB without consuming the response, so the caller can still read
        // the full body.
        Log.d(TAG, "<-- ${response.code} ${request.url} (${ms}ms) ${response.peekBody(1024 * 1024).string()}")
        return response
    }

    companion object {
        const val TAG = "LogInterceptor"
    }
}
