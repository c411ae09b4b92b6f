/*
 * Forwards the id string to purchaseGoodsDetail and returns its wrapped PurchaseGoodsDetailBean
 * unchanged, suspending until the call completes.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.PurchaseGoodsDetailBean
import com.lorlara.srxsc.v2.http.getApiService

suspend fun purchaseGoodsDetailBlock(id: String): BaseResponse<PurchaseGoodsDetailBean> {
    return getApiService().purchaseGoodsDetail(id)
}
