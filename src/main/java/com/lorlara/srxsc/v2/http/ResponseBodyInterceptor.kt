/*
 * Rewrites JSON response bodies. A reply with HTTP status 200 whose code field is not 1 is cut
 * down to its code and msg, except for URLs containing fx/myReward. Other bodies that parse as a
 * JSONObject are written back as that object's string. Any other body, including a JSON array, is
 * kept as it was.
 */
package com.lorlara.srxsc.v2.http

import com.lorlara.lib.http.BodyInterceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class ResponseBodyInterceptor : BodyInterceptor() {

    override fun intercept(request: Request, response: Response, json: String): Response {
        if (isJson(json)) {
            val jsonObject: JSONObject? = try {
                JSONObject(json)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
            var responseJson: JSONObject? = null
            try {
                if (response.code == 200 && jsonObject != null) {
                    val code = jsonObject.getInt("code")
                    // Example: {"code":0,"msg":"x","data":[]} becomes {"code":0,"msg":"x"}. If
                    // code is 1, the whole object is kept. If code is missing, getInt throws
                    // before anything is rewritten.
                    if (!request.url.toString().contains("fx/myReward") && code != 1) {
                        responseJson = JSONObject()
                        responseJson.put("code", code)
                        responseJson.put("msg", jsonObject.getString("msg"))
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val responseBody = response.body!!
            val contentType = responseBody.contentType()
            val returnBody = ResponseBody.create(contentType, responseJson?.toString() ?: jsonObject?.toString() ?: json)
            return response
                .newBuilder()
                .body(returnBody)
                .build()
        }
        return response
    }

    /**
     * Content counts as JSON if fastjson can parse it as an object or as an array. Null or empty
     * content never counts.
     */
    fun isJson(content: String?): Boolean {
        if (content.isNullOrEmpty()) {
            return false
        }
        var isJson1 = false
        var isJson2 = false
        try {
            com.alibaba.fastjson.JSONObject.parseObject(content)
            isJson1 = true
        } catch (e: Exception) {
        }

        try {
            com.alibaba.fastjson.JSONObject.parseArray(content)
            isJson2 = true
        } catch (e: Exception) {
        }
        return isJson1 || isJson2
    }
}
