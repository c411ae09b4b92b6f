/*
 * Holds one order entry; every field, amounts and score included, is a nullable String defaulting
 * to null.
 */
package com.lorlara.srxsc.v2.ui.live.model

data class FuluOrderBean(
    val create_time: String? = null,
    val goods_name: String? = null,
    val mobile: String? = null,
    val order_id: String? = null,
    val pay_amount: String? = null,
    val pay_sn: String? = null,
    val recharge_status: String? = null,
    val recharge_type: String? = null,
    val score: String? = null,
)
