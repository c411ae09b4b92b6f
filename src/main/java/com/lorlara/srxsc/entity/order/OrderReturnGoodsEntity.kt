/*
 * Holds one returned-goods record: its price, status, images and the carrier and tracking details
 * the user gave for sending it back.
 */
package com.lorlara.srxsc.entity.order

/**
 * order_id and create_time may be null, so readers must handle their absence.
 */
data class OrderReturnGoodsEntity(
    val goods_info: String,
    val id: Int,
    val order_id: Int? = null,
    val image: String,
    val images: List<String> = mutableListOf(),
    val price: String,
    val status: Int,
    val create_time: String? = null,
    val user_shipping_code: String,
    val user_shipping_name: String,
    val user_shipping_no: String,
)
