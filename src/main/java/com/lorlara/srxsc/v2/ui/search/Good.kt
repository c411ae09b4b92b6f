/*
 * Holds one product record as immutable values, with prices kept as strings. ItemLebelAdapter2
 * reads the name, prices, price type, sales count and image from it.
 */
package com.lorlara.srxsc.v2.ui.search

data class Good(
    val goods_id: Long,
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
    val is_show_text: String,
    val label: List<String>,
    val market_price: String,
    val price: String,
    val price_type: String,
    val sales_sum: Int,
    val source_type_text: String,
    val status_text: String,
    val type_text: String
)
