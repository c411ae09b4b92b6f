/*
 * Request lifecycle callbacks, all optional because each has an empty default body.
 */
package com.lorlara.lib.http

interface SubscribeListener<Response : BaseResponse> {

    fun onStart() {}

    fun onSuccess(resp: Response) {}

    fun onFailure(throwable: Throwable) {}
}
