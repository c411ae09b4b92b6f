/*
 * The single error type the request helpers hand to screens. It holds a numeric code, a message
 * for the user and a detail message for logs.
 */
package com.raltazo.mvvm.network

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

class AppException(val errCode: Int, error: String?, val errorLog: String? = error) : Exception(error) {

    /**
     * errorMsg falls back to a default text when error is null; errorLog defaults to error.
     */
    val errorMsg: String = error ?: "请求失败，请稍后再试"

    /**
     * An HttpException keeps its HTTP status as errCode, for example 404; the other cases use
     * fixed codes.
     */
    companion object {
        /** Maps a thrown error to a code and a message the user can read. */
        fun of(e: Throwable): AppException = when (e) {
            is AppException -> e
            is HttpException -> AppException(e.code(), "网络连接错误，请稍后重试", e.message)
            is JsonParseException, is JSONException, is ParseException ->
                AppException(1001, "数据解析错误，请稍后再试", e.message)
            is ConnectException, is UnknownHostException -> AppException(1002, "网络连接失败，请检查网络", e.message)
            is SocketTimeoutException -> AppException(1006, "网络连接超时，请稍后重试", e.message)
            else -> AppException(1000, "请求失败，请稍后再试", e.message)
        }
    }
}
