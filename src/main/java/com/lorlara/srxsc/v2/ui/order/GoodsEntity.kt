/*
 * Describes one ordered goods line; every field is nullable, and total_amount stays text.
 */
package com.lorlara.srxsc.v2.ui.order

data class GoodsEntity(
    val goods_id: Long? = null,
    val goods_image: String? = null,
    val goods_name: String? = null,
    val goods_num: Int? = null,
    val key_name: String? = null,
    val total_amount: String? = null,
)
