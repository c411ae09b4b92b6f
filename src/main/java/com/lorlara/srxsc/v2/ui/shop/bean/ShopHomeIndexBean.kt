/*
 * Groups four nullable lists; goods_category and h_goods are mutable, the others read-only.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

data class ShopHomeIndexBean(
    val banner: List<Banner>? = null,
    val goods_category: MutableList<GoodsCategory>? = null,
    val h_goods: MutableList<HGood>? = null,
    val page_group: List<PageGroup>? = null
)
