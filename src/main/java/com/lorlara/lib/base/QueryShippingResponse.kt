package com.lorlara.lib.base

import com.lorlara.lib.http.BaseResponse

/**
 * Description: 物流数据解析
 */
data class QueryShippingResponse(
    val data: MutableList<ShippingDetailEntity> = mutableListOf()
) : BaseResponse()
