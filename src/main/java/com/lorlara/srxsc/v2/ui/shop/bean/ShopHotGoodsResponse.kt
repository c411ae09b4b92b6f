/*
 * Wraps an optional ShopHotGoodsBean payload in the shared BaseResponse envelope.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

import com.lorlara.lib.http.BaseResponse

data class ShopHotGoodsResponse(
    val data : ShopHotGoodsBean? = null
): BaseResponse()
