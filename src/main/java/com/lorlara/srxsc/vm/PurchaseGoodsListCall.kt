/*
 * Forwards the map to purchaseGoodsList; like noDeliveryListBlock, it returns a list of
 * NoDeliveryListBeanNew items.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew
import com.lorlara.srxsc.v2.http.getApiService

suspend fun purchaseGoodsListBlock(map: HashMap<String, Any>): BaseResponse<MutableList<NoDeliveryListBeanNew>> {
    return getApiService().purchaseGoodsList(map)
}
