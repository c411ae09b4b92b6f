/*
 * Nullable fields for one evaluation, plus a media list that no constructor argument fills.
 */
package com.lorlara.srxsc.v2.ui.comment

data class EvaluateInfoX(
    val comment_id: Long? = null,
    val content: String? = null,
    val evaluate_type: Any? = null,
    val get_score: Int? = null,
    val goods_id: Int? = null,
    val goods_start: Int? = null,
    val images: List<String>? = null,
    val order_goods_id: Int? = null,
    val order_id: Long? = null,
    val parent_id: Int? = null,
    val show_switch: Int? = null,
    val video_url: String? = null
) {
    /**
     * Being outside the constructor, it is left out of equals, hashCode, copy and toString, and
     * each instance starts empty.
     */
    val imageAndVideo: MutableList<VideoImagesEntity> = ArrayList()
}
