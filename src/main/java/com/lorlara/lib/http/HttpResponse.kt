/*
 * Mutable holder for one request's status, starting at START, plus its response and error.
 */
package com.lorlara.lib.http

/**
 * 保存请求的状态、响应和异常
 */
class HttpResponse<Response : BaseResponse> : HttpResponseStatus {

    override var status = HttpResponseStatus.Status.START

    var response: Response? = null

    override var exception: Throwable? = null

}
