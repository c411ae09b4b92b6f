/*
 * Flat comment record: text, image strings, plus avatar and nickname.
 */
package com.lorlara.srxsc.entity

data class CommitBean(
    val avatar: String,
    val content: String,
    val images: ArrayList<String>,
    val nickname: String
)
