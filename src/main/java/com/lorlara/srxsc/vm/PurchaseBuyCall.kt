/*
 * Passes the map to purchaseBuy and returns its BaseResponse wrapping a single OneBean, untouched.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.OneBean
import com.lorlara.srxsc.v2.http.getApiService

suspend fun purchaseBuyBlock(map: HashMap<String, Any>): BaseResponse<OneBean> {
    return getApiService().purchaseBuy(map)
}
