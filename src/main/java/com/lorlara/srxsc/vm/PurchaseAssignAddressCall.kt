/*
 * Sends the caller's map to purchaseAssignAddress and returns its response, whose payload is typed
 * only as Any.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.v2.http.getApiService

suspend fun purchaseAssignAddressBlock(map: HashMap<String, Any>): BaseResponse<Any> {
    return getApiService().purchaseAssignAddress(map)
}
