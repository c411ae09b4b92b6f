/*
 * Holds a user's nickname, avatar and end_time as nullable strings.
 */
package com.lorlara.srxsc.entity.mine

data class UserInfo(
    val nickname:String? = null,
    val avatar:String? = null,
    val end_time:String? = null,
)
