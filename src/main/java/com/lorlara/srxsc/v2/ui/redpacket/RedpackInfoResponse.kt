package com.lorlara.srxsc.v2.ui.redpacket

import com.lorlara.lib.http.BaseResponse

/**
 * 红包详情
 */
data class RedpackInfoResponse(
    val data: RedpackInfoBean? = null
) : BaseResponse()
