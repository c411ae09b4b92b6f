/*
 * Holds one goods detail record as an immutable data class, with nested CommentBean, SpecBean and
 * SpecGoodsPriceBean values next to flat text fields, flags and lists.
 */
package com.lorlara.srxsc.entity

/**
 * Only comment may be null, prices, stock and counts are Strings that must be parsed before
 * arithmetic, and videos holds elements of any type.
 */
data class PurchaseGoodsDetailBean(
    val basic_info: String,
    val cat_id: String,
    val comment: CommentBean?,
    val goods_content: String,
    val goods_info: String,
    val goods_name: String,
    val id: String,
    val images: List<String>,
    val is_collect: Boolean,
    val is_enable_grade: String,
    val is_member: Boolean,
    val is_multiple: Int,
    val market_price: String,
    val member_price: String,
    val price: String,
    val sales_sum: String,
    val scribing_price: String,
    val share_url: String,
    val shop_id: String,
    val source_type: String,
    val spec: List<SpecBean>,
    val spec_goods_price: List<SpecGoodsPriceBean>,
    val status_text: String,
    val stock: String,
    val store_count: String,
    val type: String,
    val video: String,
    val videos: List<Any>
)
