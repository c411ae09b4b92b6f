/*
 * Holds one order's logistics details as parsed fields, each nullable with a null default, so a
 * missing key leaves its value null.
 */
package com.lorlara.srxsc.v2.ui.logistics

data class LogisticsBean(//物流信息
    val delivery_phone: String? = null,
    val is_delivery: Boolean? = null,//"is_delivery": true,
    val deliveryMan: String? = null,
    val estimatedDeliveryTime: String? = null,
    val order_sn: String? = null,
    val order_id: Int? = null,
    val post_info: PostInfo? = null,
    val post_user: PostUser? = null,
    val routeMapUrl: String? = null,//订单配送路线图
    val shop_goods: ShopGoods? = null,
    val traces: List<Trace>? = null,
    val coordinates: List<Coordinates>? = null//坐标点
)
