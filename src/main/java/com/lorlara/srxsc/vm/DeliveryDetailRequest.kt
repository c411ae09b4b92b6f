/*
 * Passes deliveryId to apiService.deliveryDetail inside a suspend invoke and returns the
 * BaseResponse wrapping an OutboundDetailsBean.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.OutboundDetailsBean
import com.lorlara.srxsc.v2.http.apiService

class DeliveryDetailRequest(private val deliveryId: String) {
  suspend fun invoke(): BaseResponse<OutboundDetailsBean> = apiService.deliveryDetail(deliveryId)
}
