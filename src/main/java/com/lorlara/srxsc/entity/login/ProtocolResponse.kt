/*
 * A BaseResponse envelope whose payload is a single optional string.
 */
package com.lorlara.srxsc.entity.login

import com.lorlara.lib.http.BaseResponse

data class ProtocolResponse(
    val data: String? = null
) : BaseResponse()
