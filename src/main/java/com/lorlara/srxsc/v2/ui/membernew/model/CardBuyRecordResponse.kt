/*
 * Extends BaseResponse with a nullable data field that holds a CardBuyRecordBean.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

import com.lorlara.lib.http.BaseResponse

data class CardBuyRecordResponse(
    val data: CardBuyRecordBean? = null
) : BaseResponse()
