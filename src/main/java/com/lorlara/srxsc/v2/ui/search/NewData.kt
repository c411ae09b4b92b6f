/*
 * Holds one goods entry: ids, name, image, prices kept as strings, display texts for its flags,
 * labels, sales count and shop details.
 */
package com.lorlara.srxsc.v2.ui.search

/**
 * Only is_coupon_price has a default (0); label is a MutableList that copy() shares rather than
 * duplicates.
 */
data class NewData(
    val goods_id: Long,
    val is_coupon_price: Int = 0,
    val goods_name: String,
    val image: String,
    val is_alone_grade_text: String,
    val is_enable_grade_text: String,
    val is_free_shipping_text: String,
    val is_hot_text: String,
    val is_ind_dealer_text: String,
    val is_new_text: String,
    val is_open_distribut_text: String,
    val is_recommend_text: String,
    val is_self: String,
    val is_collect: Boolean,
    val is_show_text: String,
    val keywords: String,
    val label: MutableList<String>,
    val market_price: String,
    val price: String,
    val price_type: String,
    val sales_sum: Int,
    val shop_id: Long,
    val shop_name: String,
    val source_type_text: String,
    val status_text: String,
    val type_text: String
)
