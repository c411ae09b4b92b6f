package com.lorlara.srxsc.v2.ui.live.model

import com.lorlara.lib.http.BaseResponse

/**
 * The payload may be absent, so data defaults to null; status fields come from BaseResponse.
 */
data class RechargeRecordResponse(val data: RechargeRecordModel? = null) : BaseResponse()
