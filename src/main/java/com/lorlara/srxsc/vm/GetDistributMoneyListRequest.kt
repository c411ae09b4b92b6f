/*
 * Forwards its field map to apiService.getDistributMoneyList on invoke; the HashMap is held by
 * reference, so later edits reach later calls.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.DistributMoneyListBean
import com.lorlara.srxsc.v2.http.apiService

class GetDistributMoneyListRequest(private val map: HashMap<String, Any>) {
  suspend fun invoke(): BaseResponse<MutableList<DistributMoneyListBean>> = apiService.getDistributMoneyList(map)
}
