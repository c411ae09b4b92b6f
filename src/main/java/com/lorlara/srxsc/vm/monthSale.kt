package com.lorlara.srxsc.vm

import com.lorlara.srxsc.v2.http.getApiService

/**
 * 月度销售
 */
suspend fun monthSaleBlock(map: HashMap<String, Any>) = getApiService().monthSale(map)
