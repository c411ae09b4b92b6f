/*
 * Holds user profile and token fields, all nullable; Gson's SerializedName maps snake-case JSON
 * keys onto the camel-case properties.
 */
package com.lorlara.srxsc.entity.login

import com.google.gson.annotations.SerializedName

/**
 * nickname, mobile, avatar and isMobileBind are var, so they can change after parsing.
 */
data class UserInfo(
    val id: Long? = null,
    var nickname: String? = null,
    var mobile: String? = null,
    var avatar: String? = null,
    val token: String? = null,
    @SerializedName("user_id")
    val userId: Long? = null,
    @SerializedName("createtime")
    val createTime: Long? = null,
    @SerializedName("expiretime")
    val expireTime: Long? = null,
    @SerializedName("expires_in")
    val tokenValidTime: Long? = null,
    @SerializedName("mobile_bind")
    var isMobileBind: Boolean? = null
)
