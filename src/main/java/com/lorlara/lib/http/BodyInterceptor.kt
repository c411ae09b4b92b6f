/*
 * Lets subclasses see a reply's whole body as text, while later readers still get a readable body.
 */
package com.lorlara.lib.http

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Reads the reply body once and hands it to [intercept] as text, with a response that can still be read.
 */
abstract class BodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        // string() consumes and closes the original body, so only the rebuilt copy may be
        // returned.
        val json = body.string()
        val copy = response.newBuilder().body(json.toResponseBody(body.contentType())).build()
        return intercept(chain.request(), copy, json)
    }

    abstract fun intercept(request: Request, response: Response, json: String): Response
}
