/*
 * Holds goods name, image, count and spec text, all as nullable strings.
 */
package com.lorlara.srxsc.entity.order

data class ExpressGoods(
    val goods_name: String? = null,
    val image: String? = null,
    val goods_num: String? = null,
    val spec_key_name: String? = null
)
