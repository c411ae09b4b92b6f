package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

/**
 * 会员响应
 */
data class MemberResponse(
    val data: MemberData? = null
) : BaseResponse()
