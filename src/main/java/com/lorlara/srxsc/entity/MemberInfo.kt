/*
 * Holds membership status; only end_time is nullable and may be omitted.
 */
package com.lorlara.srxsc.entity

data class MemberInfo(
    val end_time: String? = "",
    val is_member: Boolean,
    val member_name: String
)
