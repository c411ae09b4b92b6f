/*
 * Holds an optional goods name, integer goods_id, image and spec_key_name.
 */
package com.lorlara.srxsc.v2.ui.logistics

data class GoodsInfo(
    val goods_name: String? = null,
    val goods_id: Int? = null,
    val image: String? = null,
    val spec_key_name: String? = null
)
