/*
 * One ordered item held by OrderGRInfoBean; every field defaults to null, and amount, price and
 * deducted score are strings, not numbers.
 */
package com.lorlara.srxsc.v2.ui.aftersale.bean

data class OrderGoods(
    val actual_amount: String? = null,
    val deduct_score: String? = null,
    val goods_name: String? = null,
    val goods_num: Int? = null,
    val id: Int? = null,
    val image: String? = null,
    val price: String? = null,
    val spec_key_name: String? = null
)
