/*
 * Carries a nullable mutable list of hot products and a nullable is_more flag.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

data class ShopHotGoodsBean(
    val goods : MutableList<ShopHotGood>? = null,
    val is_more : Boolean? = null
)
