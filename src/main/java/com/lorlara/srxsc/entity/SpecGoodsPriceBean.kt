/*
 * Read-only price tiers, image and stock for one spec key; every field must be supplied, none
 * defaulted.
 */
package com.lorlara.srxsc.entity

data class SpecGoodsPriceBean(
    //规格ID
    val id: String,
    //规格参数
    val key_name: String,
    val market_price: String,
    val member_price: String,
    val price: String,
    val head_price: String,
    //规格图片
    val spec_img: String,
    //规格键
    val spec_key: String,
    //库存
    val store_count: Int
)
