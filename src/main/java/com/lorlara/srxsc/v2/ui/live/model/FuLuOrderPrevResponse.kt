/*
 * Wraps one nullable order preview as the data of a BaseResponse.
 */
package com.lorlara.srxsc.v2.ui.live.model

import com.lorlara.lib.http.BaseResponse

data class FuLuOrderPrevResponse(
    val data: FuLuOrderPrevBean? = null,
) : BaseResponse()
