/*
 * User profile values; both Boolean flags are nullable, so null is a third state besides true and
 * false.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class UserInfo(
    val member_end_time: String? = null,
    val user_avatar: String? = null,
    val user_name: String? = null,
    val is_reminder: Boolean? = null,
    val is_overdue: Boolean? = null
)
