/*
 * Publishes request progress into a LiveData holder of HttpResponse, mutating the current value
 * instead of replacing it. Fields are not reset, so a failure keeps the previous response and a
 * success keeps the previous exception. A null liveData makes every callback silent.
 */
package com.lorlara.lib.http

import androidx.lifecycle.MutableLiveData

open class ViewModelSubscribeListener<Response : BaseResponse>(private val liveData: MutableLiveData<HttpResponse<Response>>?) :
    SubscribeListener<Response> {

    override fun onStart() {
        val value = liveData?.value ?: HttpResponse()
        value.status = HttpResponseStatus.Status.START
        // postValue lets callbacks run off the main thread, and observers receive the update
        // asynchronously.
        liveData?.postValue(value)
    }

    override fun onSuccess(resp: Response) {
        val value = liveData?.value ?: HttpResponse()
        value.status = HttpResponseStatus.Status.SUCCESS
        value.response = resp
        liveData?.postValue(value)
    }

    override fun onFailure(throwable: Throwable) {
        throwable.printStackTrace()
        val value = liveData?.value ?: HttpResponse()
        value.status = HttpResponseStatus.Status.FAILURE
        value.exception = throwable
        liveData?.postValue(value)
    }
}
