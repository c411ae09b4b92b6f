/*
 * Response whose data field holds evaluation entities, starting as an empty list.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class OrderEvaluateResponse(
    val data: MutableList<OrderEvaluateEntity> = ArrayList()
) : BaseResponse()
