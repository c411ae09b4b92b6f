/*
 * Extends BaseResponse with an optional MessageInfoResponse as data, which defaults to null.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class MessageInfoV2Response(
    val data: MessageInfoResponse? = null
) : BaseResponse()
