/*
 * Suspends while it passes the caller's map unchanged to the service's myCustomer1 and returns the
 * wrapped customer list as received.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.NewMyCustomerBean
import com.lorlara.srxsc.v2.http.getApiService

suspend fun myCustomerMapBlock(map: HashMap<String, Any>): BaseResponse<MutableList<NewMyCustomerBean>> {
    return getApiService().myCustomer1(map)
}
