/*
 * Holds profile fields like avatar, membership and invite code; each is nullable, defaulting to
 * null.
 */
package com.lorlara.srxsc.entity.mine

data class ProfileEntity(
    val avatar: String? = null,
    val end_time: String? = null,
    val invite_code: String? = null,
    val is_member: Boolean? = null,
    val nickname: String? = null,
    val member_name: String? = null,
    val member_sn:String? = null
)
