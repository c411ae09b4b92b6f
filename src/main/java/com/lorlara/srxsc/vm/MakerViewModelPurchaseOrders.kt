/*
 * Hands the map untouched to apiService.purchaseOrders and returns its list response as is;
 * callers need a coroutine.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew
import com.lorlara.srxsc.v2.http.apiService

suspend fun purchaseOrdersBlock(map: HashMap<String, Any>): BaseResponse<MutableList<NoDeliveryListBeanNew>> {
    return apiService.purchaseOrders(map)
}
