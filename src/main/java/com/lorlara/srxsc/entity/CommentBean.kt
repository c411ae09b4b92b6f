/*
 * Groups comment text, a mutable image string list and a UserBean.
 */
package com.lorlara.srxsc.entity

data class CommentBean(
        val content: String,
        val images: MutableList<String>,
        val user: UserBean
)
