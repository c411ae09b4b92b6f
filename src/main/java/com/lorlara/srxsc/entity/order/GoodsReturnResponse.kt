/*
 * BaseResponse whose data is a nullable GoodsReturnEntity, null by default.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class GoodsReturnResponse(
    val data: GoodsReturnEntity? = null
) : BaseResponse()
