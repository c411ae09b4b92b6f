/*
 * Wraps an ORCIdentifyBean as the nullable data payload of a BaseResponse.
 */
package com.lorlara.srxsc.v2.ui.safetycert.model

import com.lorlara.lib.http.BaseResponse

data class ORCIdentifyResponse(
    val data: ORCIdentifyBean? = null
) : BaseResponse()
