/*
 * Holds a user's share card; Gson reads the JSON keys app_name and qr_code into appName and code.
 */
package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

data class UserCodeEntity(
    @SerializedName("app_name")
    val appName: String? = null,
    val avatar: String? = null,
    val nickname:String? = null,
    val slogan: String? = null,
    @SerializedName("qr_code")
    val code: String? = null,
    val share_url:String? = null
)
