/*
 * The response contract that BaseViewModel.request reads; isLoginError stays false unless a
 * subclass overrides it.
 */
package com.raltazo.mvvm.network

/** Envelope of every API answer; the app's ApiResponse says which codes mean success. */
abstract class BaseResponse<T> {

    abstract fun isSuccess(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String

    open fun isLoginError(): Boolean = false
}
