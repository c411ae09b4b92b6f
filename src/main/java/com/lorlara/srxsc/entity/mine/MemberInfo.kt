/*
 * Holds a member's status fields; every field is nullable and defaults to null.
 */
package com.lorlara.srxsc.entity.mine

data class MemberInfo(
    val end_time: String? = null,
    val is_member: Boolean? = null,
    val member_name: String? = null
)
