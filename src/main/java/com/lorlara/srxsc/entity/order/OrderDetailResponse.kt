/*
 * Adds an order detail to BaseResponse; data defaults to null.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class OrderDetailResponse(val data: OrderDetailEntity? = null) : BaseResponse()
