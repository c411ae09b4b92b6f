/*
 * Holds one ordered goods entry with its evaluation details. Every field is nullable and defaults
 * to null, so any field left unset stays null.
 */
package com.lorlara.srxsc.v2.ui.comment

data class OrderGoodsArr(
        val additional: AdditionalEntity? = null,
        val evaluate_info: EvaluateInfoX? = null,
        val goods_id: Long? = null,
        val goods_image: String? = null,
        val goods_name: String? = null,
        val is_comment: String? = null,
        val order_goods_id: Long? = null,
        val shop_reply_content: String? = null,
        val spec_key_name: String? = null
)
