/*
 * Immutable user summary holding an id, a nickname and an avatar string.
 */
package com.lorlara.srxsc.entity

data class UserBean(
    val avatar: String = "",
    val id: Int,
    val nickname: String
)
