/*
 * Cart response carrying a mutable ShopEntity list that defaults to empty.
 */
package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse

data class CartResponse(val data: MutableList<ShopEntity> = mutableListOf<ShopEntity>()) :
    BaseResponse()
