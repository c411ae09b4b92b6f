/*
 * One order row with string fields and a boolean deal_status; no field has a default.
 */
package com.lorlara.srxsc.entity

data class OrderList(
    val create_time: String,
    val image: String,
    val goods_name: String,
    val deal_status: Boolean
)
