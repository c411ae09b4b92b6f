/*
 * Pairs member levels with user info; both stay null when absent.
 */
package com.lorlara.srxsc.entity.mine

data class MemberCardEntity(
    val level: MutableList<MemberLevel>? = null,
    val user_info: UserInfo? = null
)
