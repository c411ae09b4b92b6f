/*
 * Forwards the map unchanged to noDeliveryList; purchaseGoodsListBlock returns lists of this same
 * NoDeliveryListBeanNew type through another call.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.NoDeliveryListBeanNew
import com.lorlara.srxsc.v2.http.getApiService

suspend fun noDeliveryListBlock(map: HashMap<String, Any>): BaseResponse<MutableList<NoDeliveryListBeanNew>> {
    return getApiService().noDeliveryList(map)
}
