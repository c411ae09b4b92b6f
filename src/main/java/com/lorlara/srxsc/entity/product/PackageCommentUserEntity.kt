/*
 * Holds a comment author's nickname and avatar string, each null by default.
 */
package com.lorlara.srxsc.entity.product

data class PackageCommentUserEntity(
    val nickname: String? = null,
    val avatar: String? = null
)
