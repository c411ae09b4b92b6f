/*
 * Response envelope extending BaseResponse; data holds the submitted order, or null when absent.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class OrderSubmitResponse(
    val data: OrderSubmitEntity? = null
) : BaseResponse()
