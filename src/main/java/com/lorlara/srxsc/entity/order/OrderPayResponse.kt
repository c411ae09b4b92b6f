/*
 * Wraps one non-null payment option on the shared response base.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class OrderPayResponse(
    val data: OrderPayEntity
):BaseResponse()
