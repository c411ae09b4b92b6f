package com.lorlara.srxsc.v2.ui.chat.modle

/**
 * Goods info; toString() renders it as a JSON object.
 */
data class GoodsInfoBean(
    val goods_name: String? = null,
    val id: Int? = null,
    val image: String? = null,
    val price: String? = null
) {
    override fun toString(): String {
        // Every field is quoted, so id appears as a string, null fields render as "null" in
        // quotes, and values are not escaped.
        return "{\"goods_name\":\"$goods_name\",\"id\":\"$id\",\"image\":\"$image\",\"price\":\"$price\"}"
    }
}
