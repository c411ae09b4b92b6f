/*
 * The loading, success or error state of a request, as posted by the request helper.
 */
package com.raltazo.mvvm.state

import com.raltazo.mvvm.network.AppException

/**
 * Loading and Error extend ResultState<Nothing>, and the out variance lets that stand for any
 * ResultState<T>.
 */
sealed class ResultState<out T> {
    companion object {
        fun <T> onAppLoading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }

    data class Loading(val loadingMessage: String) : ResultState<Nothing>()
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}

