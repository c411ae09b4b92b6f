/*
 * Forwards the map to apiService.purchaseStore and returns its untyped BaseResponse as is.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.v2.http.apiService

suspend fun purchaseStoreBlock(map: HashMap<String, Any>): BaseResponse<Any> {
    return apiService.purchaseStore(map)
}
