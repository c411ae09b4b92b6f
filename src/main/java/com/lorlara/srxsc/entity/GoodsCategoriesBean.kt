/*
 * Immutable record for one item; every property must be non-null.
 */
package com.lorlara.srxsc.entity

/**
 * Prices and sales sum are Strings, so arithmetic needs parsing first.
 */
data class GoodsCategoriesBean(
    val coupon_money: String,
    val gif_image: String,
    val goods_info: String,
    val goods_name: String,
    val id: Long,
    val image: String,
    val integral_deduct_text: String,
    val is_enable_grade: Boolean,
    val keywords: List<String>,
    val market_price: String,
    val member_price: String,
    val price: String,
    val source_type: String,
    val total_sales_sum: String
)
