/*
 * Wraps an optional ShopHomeIndexBean payload in the shared BaseResponse envelope.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

import com.lorlara.lib.http.BaseResponse

data class ShopHomeIndexResponse(
    val data : ShopHomeIndexBean? = null
): BaseResponse()
