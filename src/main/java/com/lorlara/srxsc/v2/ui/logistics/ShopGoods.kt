/*
 * Pairs a ShopInfo with a list of GoodsInfo; both may be null.
 */
package com.lorlara.srxsc.v2.ui.logistics

data class ShopGoods(
        val goods_info: List<GoodsInfo>? = null,
        val shop_info: ShopInfo? = null
)
