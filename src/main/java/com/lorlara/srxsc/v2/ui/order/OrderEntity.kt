/*
 * Holds one shop's part of an order; its goods default to an empty list.
 */
package com.lorlara.srxsc.v2.ui.order

data class OrderEntity(
    val order_id: String? = null,
    val customer_service_id: String? = null,
    val goods_list: List<GoodsEntity> = mutableListOf(),
    val shop_id: Int? = null,
    val shop_img: String? = null,
    val shop_name: String? = null
)
