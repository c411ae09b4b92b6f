/*
 * Holds a shop's id, icon, name and nullable order goods list.
 */
package com.lorlara.srxsc.entity.order

data class ShopEntity(
    val id: Int? = null,
    val order_goods: List<OrderGoodEntity>? = null,
    val shop_icon: String? = null,
    val shop_name: String? = null
)
