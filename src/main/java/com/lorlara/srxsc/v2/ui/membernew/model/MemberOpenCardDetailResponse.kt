/*
 * Wraps an optional MemberOpenCardDetailBean payload, null by default, in a BaseResponse subclass.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

import com.lorlara.lib.http.BaseResponse

data class MemberOpenCardDetailResponse(
    val data: MemberOpenCardDetailBean? = null
):BaseResponse()
