/*
 * Holds one ordered item's fields; each is nullable and defaults to null, so any can be omitted.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class MobileOrderGoodsInfo(
    val create_time_text: String? = null,
    val goods_id: Int? = null,
    val goods_name: String? = null,
    val image: String? = null,
    val mobile: String? = null,
    val order_id: String? = null,
    val spec_key_name: String? = null
)
