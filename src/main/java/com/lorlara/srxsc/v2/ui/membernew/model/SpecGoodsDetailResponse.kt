/*
 * Wraps a goods detail in the shared base response; data defaults to null.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

import com.lorlara.lib.http.BaseResponse

data class SpecGoodsDetailResponse(val data: NewSpecGoodsDetailBean? = null) : BaseResponse()
