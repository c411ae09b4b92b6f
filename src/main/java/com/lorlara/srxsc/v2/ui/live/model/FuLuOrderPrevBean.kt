/*
 * Holds the preview details of an order as a data class; every field is nullable and defaults to
 * null, and only deduct_score is numeric.
 */
package com.lorlara.srxsc.v2.ui.live.model

data class FuLuOrderPrevBean(
    val account: String? = null,
    val sub_title: String? = null,
    val deduct_detail: String? = null,
    val deduct_money: String? = null,
    val deduct_score: Int? = null,
    val goods_img: String? = null,
    val goods_name: String? = null,
    val preferential_price: String? = null,
    val present_mobile_info: PresentMobileInfo? = null,
    val product_id: String? = null,
    val recharge_type: String? = null,
    val sale_price: String? = null,
)
