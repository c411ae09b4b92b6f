/*
 * Describes one returned-goods row with goods, shop, refund and status fields; every property
 * defaults to null, and refund_money and refund_integral stay strings while ids and counts are
 * Int.
 */
package com.lorlara.srxsc.v2.ui.aftersale.bean

data class ReturnGoodsEntity(
    val goods_name: String? = null,
    val goods_num: Int? = null,
    val image: String? = null,
    val order_goods_id: Int? = null,
    val refund_integral: String? = null,
    val refund_money: String? = null,
    val return_id: Int? = null,
    val shop_id: Int? = null,
    val shop_name: String? = null,
    val spec_key_name: String? = null,
    val status: Int? = null,
    val type: Int? = null
)
