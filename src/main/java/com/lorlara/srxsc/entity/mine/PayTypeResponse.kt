/*
 * Wraps an optional PayTypeList payload on top of BaseResponse.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class PayTypeResponse(
    val data: PayTypeList? = null
) : BaseResponse()
