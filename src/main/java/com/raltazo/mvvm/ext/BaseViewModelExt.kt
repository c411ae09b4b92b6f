/*
 * Links ViewModels to screens. request and requestNoCheck run a suspend call on the IO dispatcher
 * inside viewModelScope and report back on the main thread, either as ResultState values in a
 * LiveData or through callbacks, while they show and dismiss the loading dialog through
 * loadingChange. parseState then turns a ResultState seen by an activity or fragment into a
 * success or error callback.
 */
package com.raltazo.mvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.raltazo.mvvm.base.activity.BaseVmDbActivity
import com.raltazo.mvvm.base.fragment.BaseVmDbFragment
import com.raltazo.mvvm.base.viewmodel.BaseViewModel
import com.raltazo.mvvm.network.AppException
import com.raltazo.mvvm.network.BaseResponse
import com.raltazo.mvvm.state.ResultState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs [block] in viewModelScope and posts Loading, then Success with the response data, or Error with an
 * AppException (a response that is not isSuccess(), or a thrown error). A login error also tells the screen
 * through loadingChange.tokenExpired. The loading dialog shows while the call runs if [isShowDialog].
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
) = viewModelScope.launch {
    // viewModelScope starts on the main thread, so LiveData values can be set directly here, and
    // the coroutine is cancelled when the ViewModel is cleared.
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    resultState.value = ResultState.onAppLoading(loadingMessage)
    // Only block runs on IO. Anything it throws, such as an HttpException or a parse error, is
    // mapped by AppException.of in onFailure.
    runCatching { withContext(Dispatchers.IO) { block() } }.onSuccess {
        if (isShowDialog) loadingChange.dismissDialog.value = false
        if (it.isSuccess()) {
            resultState.value = ResultState.onAppSuccess(it.getResponseData())
        } else {
            // tokenExpired is posted in addition to the Error state and carries the server's
            // message.
            if (it.isLoginError()) loadingChange.tokenExpired.value = it.getResponseMsg()
            resultState.value = ResultState.onAppError(AppException(it.getResponseCode(), it.getResponseMsg()))
        }
    }.onFailure {
        if (isShowDialog) loadingChange.dismissDialog.value = false
        resultState.value = ResultState.onAppError(AppException.of(it))
    }
}

/** Runs [block] and hands its raw result to [success] on the main thread, without checking the code. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
) = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    // Posts no Loading state and makes no isSuccess check; success gets whatever block returns.
    runCatching { withContext(Dispatchers.IO) { block() } }.onSuccess {
        if (isShowDialog) loadingChange.dismissDialog.value = false
        success(it)
    }.onFailure {
        if (isShowDialog) loadingChange.dismissDialog.value = false
        error(AppException.of(it))
    }
}

/**
 * Loading states are ignored, and an Error with no onError is dropped without any callback.
 */
fun <T> ResultState<T>.parseState(onSuccess: (T) -> Unit, onError: ((AppException) -> Unit)? = null) {
    when (this) {
        is ResultState.Success -> onSuccess(data)
        is ResultState.Error -> onError?.invoke(error)
        is ResultState.Loading -> Unit
    }
}

/**
 * The activity and fragment forms only forward to the ResultState extension, so screens can call
 * parseState on themselves.
 */
fun <T> BaseVmDbActivity<*, *>.parseState(resultState: ResultState<T>, onSuccess: (T) -> Unit) =
    resultState.parseState(onSuccess)

fun <T> BaseVmDbActivity<*, *>.parseState(
    resultState: ResultState<T>, onSuccess: (T) -> Unit, onError: ((AppException) -> Unit)?
) = resultState.parseState(onSuccess, onError)

fun <T> BaseVmDbFragment<*, *>.parseState(resultState: ResultState<T>, onSuccess: (T) -> Unit) =
    resultState.parseState(onSuccess)

fun <T> BaseVmDbFragment<*, *>.parseState(
    resultState: ResultState<T>, onSuccess: (T) -> Unit, onError: ((AppException) -> Unit)?
) = resultState.parseState(onSuccess, onError)
