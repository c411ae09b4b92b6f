/*
 * Describes one goods entry: ids, goods_num, name, image and spec key name, each nullable.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class GoodsExpressInfo(
    val goods_id: Int? = null,
    val goods_num: Int? = null,
    val goods_name: String? = null,
    val image: String? = null,
    val order_goods_id: Int? = null,
    val spec_key_name: String? = null
)
