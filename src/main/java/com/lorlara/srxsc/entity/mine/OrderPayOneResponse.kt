/*
 * Wraps one OrderPayEntity in BaseResponse; unlike MineResponse, its data is non-null.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

class OrderPayOneResponse(
    val data: OrderPayEntity
) : BaseResponse()
