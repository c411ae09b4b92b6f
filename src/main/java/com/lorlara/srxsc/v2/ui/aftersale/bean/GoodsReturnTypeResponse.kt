/*
 * BaseResponse envelope whose data is a nullable list of return options.
 */
package com.lorlara.srxsc.v2.ui.aftersale.bean

import com.lorlara.lib.http.BaseResponse

data class GoodsReturnTypeResponse(
    val data: List<GoodsReturnTypeBean>? = null
) : BaseResponse()
