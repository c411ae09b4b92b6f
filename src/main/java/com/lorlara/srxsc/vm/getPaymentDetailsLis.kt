package com.lorlara.srxsc.vm

import com.lorlara.srxsc.v2.http.getApiService

/**
 * 回款明细列表
 */
suspend fun getPaymentDetailsLisBlock(map: HashMap<String, Any>) = getApiService().getPaymentDetailsLis(map)
