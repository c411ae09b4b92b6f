package com.lorlara.srxsc.v2.ui.comment

/**
 * 提交回评接口
 */
data class SubmitReviewRequest(
    var comment_id: Long? = null,
    var order_goods_id: Long? = null,
    var images: String? = null,
    var content: String? = null,
    var video_url: String? = null,
)
