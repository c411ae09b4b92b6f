package com.lorlara.srxsc.vm

import com.lorlara.srxsc.v2.http.getApiService

/**
 * 我的客户
 */
suspend fun myCustomerBlock(map: HashMap<String, String>) = getApiService().myCustomer(map)
