/*
 * Holds one package comment's text and its author, both optional and null by default.
 */
package com.lorlara.srxsc.entity.product

data class PackageCommentEntity(
    val content: String? = null,
    val user: PackageCommentUserEntity? = null
)
