/*
 * Matches myCustomerMapBlock in parameter and result type, but forwards the map to myCustomerV2
 * instead of myCustomer1.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.NewMyCustomerBean
import com.lorlara.srxsc.v2.http.getApiService

suspend fun myCustomerV2Block(map: HashMap<String, Any>): BaseResponse<MutableList<NewMyCustomerBean>> {
    return getApiService().myCustomerV2(map)
}
