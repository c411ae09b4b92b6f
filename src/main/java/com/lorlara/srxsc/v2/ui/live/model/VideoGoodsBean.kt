/*
 * Holds one goods entry's name, icon, prices, product id and subtitle.
 */
package com.lorlara.srxsc.v2.ui.live.model

/**
 * isSelected is declared in the body, so equals, hashCode and copy ignore it.
 */
data class VideoGoodsBean(
    val goods_name: String? = null,
    val icon: String? = null,
    val line_price: String? = null,
    val product_id: String? = null,
    val sale_price: String? = null,
    val sub_title: String? = null
) {
    /**
     * 是否已被选中
     */
    var isSelected: Boolean = false
}
