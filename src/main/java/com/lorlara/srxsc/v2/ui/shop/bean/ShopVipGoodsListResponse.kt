/*
 * Wraps an optional ShopVipGoodsBean payload in the shared BaseResponse envelope.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

import com.lorlara.lib.http.BaseResponse

data class ShopVipGoodsListResponse(
    val data : ShopVipGoodsBean? = null
) : BaseResponse()
