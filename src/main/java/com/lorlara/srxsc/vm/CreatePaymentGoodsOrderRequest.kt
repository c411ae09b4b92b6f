/*
 * Holds a field map and sends it through apiService.createPaymentGoodsOrder each time the suspend
 * invoke is called.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.PurePushOrdersBean
import com.lorlara.srxsc.v2.http.apiService

class CreatePaymentGoodsOrderRequest(private val map: HashMap<String, Any>) {
  suspend fun invoke(): BaseResponse<PurePushOrdersBean> = apiService.createPaymentGoodsOrder(map)
}
