/*
 * Holds a referrer's profile fields, all nullable and defaulting to null when absent.
 */
package com.lorlara.srxsc.entity.mine

data class ReferrerChildEntity(
    val id: Long? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val mobile: String? = null
)
