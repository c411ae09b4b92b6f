/*
 * Carries an unpaid order's details as read from JSON: amounts as strings, the order list, the
 * address and a countdown in seconds. Every field except pay_less_second is nullable with a
 * default.
 */
package com.lorlara.srxsc.v2.ui.order

import com.google.gson.annotations.SerializedName

data class WaitPayEntity(
    val customer_service_hotline: String? = null,
    val deduct_amount: String? = null,
    val goods_amount: String? = null,
    val order_sn: String? = null,
    val order_time: String? = null,
    val orders: MutableList<OrderEntity>? = ArrayList(),
    val pay_less_second: Long,
    val platform_customer_service_id: String? = null,
    val preferential_amount: Int? = null,
    val shipping_amount: String? = null,
    val total_amount: String? = null,
    @SerializedName("deduct_score")
    val deductScore: Int? = null,
    val user_address: NewAddressEntity? = null
)
