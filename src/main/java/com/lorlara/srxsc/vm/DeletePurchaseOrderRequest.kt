/*
 * Passes the ids string to apiService.deletePurchaseOrder on each invoke, returning an untyped
 * BaseResponse.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.v2.http.apiService

class DeletePurchaseOrderRequest(private val ids: String) {
  suspend fun invoke(): BaseResponse<Any> = apiService.deletePurchaseOrder(ids)
}
