/*
 * Data class for one goods line: only the five constructor values take part in equals, hashCode,
 * toString and copy. The body fields and the two lists are ignored there, so two items with the
 * same constructor values compare equal even when their entered values differ.
 */
package com.lorlara.srxsc.v2.ui.comment

import com.lorlara.srxsc.entity.order.UploadUIEntity

data class GoodsInfoNew(
    val goods_id: Long? = null,
    val goods_name: String? = null,
    val image: String? = null,
    val order_goods_id: Long? = null,
    val spec_key_name: String? = null
) {
    var order_id: Long? = null

    var comment_id: Long? = null

    var images: String? = null

    var content: String? = null

    var goods_start: Int? = null//商品评分

    var services_start: Int? = null//服务评分

    var video_url: String? = null

    var evaluate_default_id: String? = null//评论默认内容id

    /**
     * Each instance gets its own empty list. copy() runs this initializer again, so a copied item
     * starts with empty lists and null body fields.
     */
    val uiImageList = mutableListOf<UploadUIEntity>()//用于ui处理

    val uiVideoList = mutableListOf<UploadUIEntity>()//用于ui处理
}
