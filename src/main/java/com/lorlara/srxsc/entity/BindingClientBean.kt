/*
 * Read-only client record: avatar, mobile, names and integer status code.
 */
package com.lorlara.srxsc.entity

data class BindingClientBean(
    val avatar: String,
    val mobile: String,
    val name: String,
    val nickname: String,
    val status: Int,
    val username: String
)
