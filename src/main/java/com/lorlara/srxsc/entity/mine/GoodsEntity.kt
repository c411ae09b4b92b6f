/*
 * Nullable goods variant holding market_price alongside price, but no store_count.
 */
package com.lorlara.srxsc.entity.mine

data class GoodsEntity(
    val goods_name: String? = null,
    val id: Int? = null,
    val image: String? = null,
    val market_price: String? = null,
    val price: String? = null,
)
