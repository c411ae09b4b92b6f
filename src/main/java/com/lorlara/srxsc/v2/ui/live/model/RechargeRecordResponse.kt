package com.lorlara.srxsc.v2.ui.live.model

import com.lorlara.lib.http.BaseResponse

/**
 * The payload may be absent, so data defaults to null; it holds the records in lists. Status fields
 * come from BaseResponse.
 */
data class RechargeRecordResponse(val data: RechargeRecordLists? = null) : BaseResponse()

data class RechargeRecordLists(val lists: MutableList<RechargeRecordModel> = arrayListOf())
