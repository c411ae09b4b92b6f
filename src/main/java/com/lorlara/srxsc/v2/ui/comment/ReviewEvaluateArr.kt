/*
 * Describes one ordered goods item under review, with its shop, order ids, evaluation and the
 * shop's reply.
 */
package com.lorlara.srxsc.v2.ui.comment

data class ReviewEvaluateArr(
    val additional: AdditionalEntity? = null,
    val evaluate_info: EvaluateInfoX? = null,
    val goods_id: Long? = null,
    val goods_image: String? = null,
    val goods_name: String? = null,
    val is_comment: String? = null,
    val order_goods_id: Long? = null,
    val order_id: Long? = null,
    val shop_id: Long? = null,
    val shop_img: String? = null,
    val shop_name: String? = null,
    val shop_reply_content: String? = null,// 商家回复内容
    val spec_key_name: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts at 0.
     */
    var types: Int = 0
}
