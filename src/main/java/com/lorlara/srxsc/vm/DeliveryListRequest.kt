/*
 * Forwards page and rows as given to apiService.deliveryList; the response carries a mutable list
 * of DeliveryListBean.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.DeliveryListBean
import com.lorlara.srxsc.v2.http.apiService

class DeliveryListRequest(private val page: Int, private val rows: Int){
  suspend fun invoke(): BaseResponse<MutableList<DeliveryListBean>> = apiService.deliveryList(page, rows)
}
