/*
 * Suspends while apiService.purchaseSign runs with orderId and signType in that order, returning
 * its untyped response.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.v2.http.apiService

suspend fun purchaseSignBlock(orderId: String, signType: String): BaseResponse<Any> {
    return apiService.purchaseSign(orderId, signType)
}
