/*
 * Adapts raw request callbacks onto a SubscribeListener, turning business codes and transport
 * errors into HttpResponseException. Success is forwarded only for codes 1 and 10001. Code 401
 * also clears the stored account and broadcasts LoginTokenInvalidEvent over RxBus. Thrown errors
 * are mapped through handleThrowable, which callers can also use directly from the companion
 * object.
 */
package com.lorlara.lib.http

import com.google.gson.JsonParseException
import com.lorlara.lib.R
import com.lorlara.lib.base.BaseApplication
import com.lorlara.lib.base.LoginTokenInvalidEvent
import com.lorlara.lib.bus.RxBus
import com.lorlara.lib.utils.manager.AccountManager
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import retrofit2.HttpException

open class ResponseSubscribeListener<Response : BaseResponse>(private val listener: SubscribeListener<Response>) {

    open fun onStart() {
        listener.onStart()
    }

    open fun onSuccess(resp: Response) {
        val httpResponse = HttpResponse<Response>()
        if (resp.code == 1 || resp.code == 10001) {
            httpResponse.status = HttpResponseStatus.Status.SUCCESS
            httpResponse.response = resp
            listener.onSuccess(resp)
        } else if (resp.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // Account data is cleared before the listener hears of the failure, so its handler
            // already sees a logged-out state. The event is posted only afterwards.
            AccountManager.clearUserInfo()
            listener.onFailure(
                HttpResponseException(
                    resp.code ?: HttpURLConnection.HTTP_UNAUTHORIZED,
                    resp.msg
                )
            )
            RxBus.post(LoginTokenInvalidEvent())
        } else {
            httpResponse.status = HttpResponseStatus.Status.FAILURE
            // A null code is reported as 0.
            val throwable = HttpResponseException(resp.code ?: 0, resp.msg)
            httpResponse.exception = throwable
            listener.onFailure(throwable)
        }
    }

    open fun onFailure(throwable: Throwable) {
        throwable.printStackTrace()
        val httpResponse = HttpResponse<Response>()
        httpResponse.status = HttpResponseStatus.Status.FAILURE
        val exception = handleThrowable(throwable)
        httpResponse.exception = exception
        listener.onFailure(exception)
    }

    companion object {
        /**
         * Maps each known exception type to a fixed ERROR code and a localized message. HTTP
         * errors keep their status code, so a 500 yields code 500 with net_error. A 401 yields
         * token_invalid and posts LoginTokenInvalidEvent. Unlike the 401 branch in onSuccess,
         * account data is not cleared here.
         */
        fun handleThrowable(throwable: Throwable): HttpResponseException {
            return when (throwable) {
                is ConnectException -> {
                    HttpResponseException(
                        HttpResponseException.ERROR.CONNECT.code,
                        BaseApplication.INSTANCE.resources.getString(R.string.connect_error)
                    )
                }
                is SSLException -> {
                    HttpResponseException(
                        HttpResponseException.ERROR.SSL.code,
                        BaseApplication.INSTANCE.resources.getString(R.string.ssl_error)
                    )
                }
                is TimeoutException, is SocketTimeoutException -> {
                    HttpResponseException(
                        HttpResponseException.ERROR.TIMEOUT.code,
                        BaseApplication.INSTANCE.resources.getString(R.string.timeout_error)
                    )

                }
                is UnknownHostException -> {

                    HttpResponseException(
                        HttpResponseException.ERROR.HOST.code,
                        BaseApplication.INSTANCE.resources.getString(R.string.host_error)
                    )
                }
                is JsonParseException -> {

                    HttpResponseException(
                        HttpResponseException.ERROR.PARSE.code,
                        BaseApplication.INSTANCE.resources.getString(R.string.parse_error)
                    )
                }
                is HttpException -> {

                    if (throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        RxBus.post(LoginTokenInvalidEvent())
                    }

                    HttpResponseException(
                        throwable.code(),
                        BaseApplication.INSTANCE.resources.getString(
                            if (throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                R.string.token_invalid
                            } else {
                                R.string.net_error
                            }
                        )
                    )
                }
                else -> {

                    // Unrecognized errors keep their own message, which may be null.
                    HttpResponseException(
                        HttpResponseException.ERROR.UNKNOWN.code,
                        throwable.message
                    )
                }
            }
        }
    }

}
