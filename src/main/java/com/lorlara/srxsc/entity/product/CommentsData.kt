/*
 * Comment fields named after their raw keys, all nullable and defaulting to null, plus an empty
 * mutable list of VideoImagesEntity.
 */
package com.lorlara.srxsc.entity.product

import com.lorlara.srxsc.v2.ui.comment.VideoImagesEntity

data class CommentsData(
    val additional: Additional? = null,
    val avatar: String? = null,
    val comment_id: Int? = null,
    val content: String? = null,
    val create_time: String? = null,
    val evaluate_default_id: String? = null,
    val goods_start: Int? = null,
    val identity_name: String? = null,
    val images: List<String>? = null,
    val is_recommended: Int? = null,
    val nickname: String? = null,
    val shop_reply: String? = null,
    val user_id: Int? = null,
    val video_url: String? = null
) {

    /**
     * Declared in the body, so it is left out of the constructor, equals, hashCode and copy; a
     * copy starts with a new empty list.
     */
    val imageAndVideo = mutableListOf<VideoImagesEntity>()

}
