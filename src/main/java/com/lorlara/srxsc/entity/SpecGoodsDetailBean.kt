/*
 * Read-only detail of one goods item with prices, images and stock; goods_name alone may be
 * omitted.
 */
package com.lorlara.srxsc.entity

data class SpecGoodsDetailBean(
    val content: String,
    val detail_image: String,
    val goods_name: String = "",
    val goods_sn: String,
    val id: Int,
    val image: String,
    val line_price: String,
    val price: String,
    val specs: String,
    val store_count: Int
)
