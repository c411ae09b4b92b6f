/*
 * Pairs a comment's text with its user; both may be null.
 */
package com.lorlara.srxsc.entity.product

data class ProductCommentEntity(
    val content: String? = null,
    val user: CommentUser? = null
)
