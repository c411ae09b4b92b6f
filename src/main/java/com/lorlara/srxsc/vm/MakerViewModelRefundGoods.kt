/*
 * Hands the map to apiService.refundGoods unchanged and returns its response without inspecting
 * it.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.v2.http.apiService

suspend fun refundGoodsBlock(map: HashMap<String, Any>): BaseResponse<Any> {
    return apiService.refundGoods(map)
}
