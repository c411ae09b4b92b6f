/*
 * Read-only goods summary: string price, plus integer source type and store count.
 */
package com.lorlara.srxsc.entity

data class PromotionalGoodsBean(
    val goods_name: String,
    val image: String,
    val price: String,
    val source_type: Int,
    val store_count: Int
)
