/*
 * BaseResponse whose data is a nullable ExpressList, null by default.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class ExpressListResponse(
    val data: ExpressList? = null
) : BaseResponse()
