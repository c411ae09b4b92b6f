/*
 * Adds a nullable MemberOrderPrevBean payload, data, to BaseResponse.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

import com.lorlara.lib.http.BaseResponse

data class MemberOrderPrevResponse(
    val data: MemberOrderPrevBean? = null
): BaseResponse()
