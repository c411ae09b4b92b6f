/*
 * Response whose data holds one shop's detail record, or null.
 */
package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse

data class ShopResponse(
    val data: ShopDetailEntity? = null
) : BaseResponse()
