/*
 * Plain-function form of the activity parseState; onError defaults to null, and errors are then
 * ignored.
 */
package com.raltazo.mvvm.ext

import com.raltazo.mvvm.base.activity.BaseVmDbActivity
import com.raltazo.mvvm.network.AppException
import com.raltazo.mvvm.state.ResultState

fun <T> parseState(
    activity: BaseVmDbActivity<*, *>, resultState: ResultState<T>, onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null
) = activity.parseState(resultState, onSuccess, onError)
