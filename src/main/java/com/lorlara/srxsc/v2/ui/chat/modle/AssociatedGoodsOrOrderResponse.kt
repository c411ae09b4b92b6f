/*
 * Response envelope whose data is null when the payload is missing.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

import com.lorlara.lib.http.BaseResponse

data class AssociatedGoodsOrOrderResponse(
    val data: AssociatedGoodsOrOrderBean? = null
) : BaseResponse()
