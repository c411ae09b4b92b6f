/*
 * Wraps an optional ShopVipQYBean payload in the shared BaseResponse envelope.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

import com.lorlara.lib.http.BaseResponse

data class ShopVipQYResponse(
    val data : ShopVipQYBean? = null
) : BaseResponse()
