package com.lorlara.srxsc.entity.product

/**
 *用户信息
 */
data class CommentUser(
    val nickname: String? = null,
    val avatar: String? = null
)
