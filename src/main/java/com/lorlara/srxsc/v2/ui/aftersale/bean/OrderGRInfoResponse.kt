/*
 * BaseResponse envelope carrying one nullable OrderGRInfoBean as data.
 */
package com.lorlara.srxsc.v2.ui.aftersale.bean

import com.lorlara.lib.http.BaseResponse

data class OrderGRInfoResponse(
    val data: OrderGRInfoBean? = null
) : BaseResponse()
