/*
 * Submits a PostDepositGoodsBean through apiService.depositGoods when invoked; the result payload
 * is typed only as Any.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.PostDepositGoodsBean
import com.lorlara.srxsc.v2.http.apiService

class DepositGoodsRequest(private val bean: PostDepositGoodsBean) {
  suspend fun invoke(): BaseResponse<Any> = apiService.depositGoods(bean)
}
