/*
 * Adds a nullable OrderRGCreateBean payload to BaseResponse, left null when absent.
 */
package com.lorlara.srxsc.v2.ui.aftersale.bean

import com.lorlara.lib.http.BaseResponse

data class OrderRGCreateResponse(
    val data: OrderRGCreateBean? = null
) : BaseResponse()
