/*
 * Adds an optional JgGetMobileInfo payload to the shared BaseResponse envelope.
 */
package com.lorlara.srxsc.entity.login

import com.lorlara.lib.http.BaseResponse

data class JgGetMobileResponse(
    val data: JgGetMobileInfo? = null,
) : BaseResponse()
