/*
 * Sends id and num, in that order, to apiService.putPurchaseOrder and returns its response.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.v2.http.apiService

suspend fun putPurchaseOrderBlock(id: String, num: String): BaseResponse<Any> {
    return apiService.putPurchaseOrder(id, num)
}
