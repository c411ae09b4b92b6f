/*
 * Rewrites JSON response bodies so that business errors reach the converter as a bare code and
 * msg. Bodies that fastjson cannot read as an object or array pass through untouched. Requests to
 * URLs containing fx/myReward keep their full content.
 */
package com.lorlara.lib.http

import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class ResponseBodyInterceptor : BodyInterceptor() {
    override fun intercept(
        request: Request,
        response: Response,
        json: String
    ): Response {
        if (!isJson(json)) {
            return response
        }
        var obj: JSONObject? = null
        var jsonObject2: JSONObject? = null
        val body = response.body
        val mediaType = body!!.contentType()
        try {
            jsonObject2 = JSONObject(json)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        if (jsonObject2 != null) {
            try {
                // Only HTTP 200 bodies whose code is not 1 are trimmed. For example,
                // {"code":2,"msg":"x","data":{}} becomes {"code":2,"msg":"x"}. A missing code
                // skips trimming, while a missing msg leaves obj holding only the code.
                if (response.code == 200) {
                    val code = jsonObject2.getInt("code")
                    if (!request.url.toString().contains("fx/myReward") && code != 1) {
                        obj = JSONObject()
                        obj.put("code", code)
                        val msg = jsonObject2.getString("msg")
                        obj.put("msg", msg)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // When nothing was trimmed, this falls back to the re-serialized object. When org.json
        // rejected the text, for example a top-level array, it falls back to the original text.
        val wrappedBody = ResponseBody.create(
            mediaType,
            obj?.toString() ?: jsonObject2?.toString() ?: json
        )
        return response.newBuilder()
            .body(wrappedBody)
            .build()

    }

    /**
     * Returns true when fastjson parses the text as either an object or an array. Null or empty
     * text returns false.
     */
    fun isJson(`object`: String?): Boolean {
        if (`object`.isNullOrEmpty()) {
            return false
        }
        var isJsonObject = true
        var isJsonArray = true
        try {
            com.alibaba.fastjson.JSONObject.parseObject(`object`)
        } catch (exception: Exception) {
            isJsonObject = false
        }
        try {
            com.alibaba.fastjson.JSONObject.parseArray(`object`)
        } catch (exception: Exception) {
            isJsonArray = false
        }
        return if (!isJsonObject && !isJsonArray) {
            return false
        } else true
    }
}
