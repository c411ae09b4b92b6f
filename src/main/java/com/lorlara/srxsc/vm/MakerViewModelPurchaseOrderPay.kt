/*
 * Passes the caller's map straight to apiService.purchaseOrderPay and returns its BaseResponse of
 * OrderPayBean unchanged.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.OrderPayBean
import com.lorlara.srxsc.v2.http.apiService

suspend fun purchaseOrderPayBlock(map: HashMap<String, Any>): BaseResponse<OrderPayBean> {
    return apiService.purchaseOrderPay(map)
}
