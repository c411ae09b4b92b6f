/*
 * Holds read-only avatar, id, mobile, name and nickname values for one person.
 */
package com.lorlara.srxsc.entity

data class ParentInfo(
    val avatar: String,
    val id: Int,
    val mobile: String,
    val name: String,
    val nickname: String
)
