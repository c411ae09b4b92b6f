package com.lorlara.srxsc.vm

import com.lorlara.srxsc.v2.http.getApiService

/**
 * 纯推订单列表
 */
suspend fun getPurePushOrdersBlock(map: HashMap<String, Any>) = getApiService().getPurePushOrders(map)
