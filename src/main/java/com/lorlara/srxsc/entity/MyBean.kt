/*
 * Immutable value holding a user's avatar, number, ranking text and id.
 */
package com.lorlara.srxsc.entity

data class MyBean(
    val avatar: String,
    val num: Int,
    val ranking: String,
    val user_id: Int
)
