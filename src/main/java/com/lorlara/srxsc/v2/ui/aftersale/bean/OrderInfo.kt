/*
 * Holds nullable create_time, order_sn, pay_way and order_id, each defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.aftersale.bean

data class OrderInfo(
    val create_time: String? = null,
    val order_sn: String? = null,
    val pay_way: String? = null,
    val order_id: Int? = null
)
