/*
 * Holds WeChat payment parameters read by Gson, where SerializedName maps the lowercase JSON keys
 * to camelCase fields; every field defaults to an empty string.
 */
package com.lorlara.srxsc.utils

import com.google.gson.annotations.SerializedName

data class WXPayEntity(
    @SerializedName("appid")
    val appId: String = "",
    @SerializedName("partnerid")
    val partnerId: String = "",
    @SerializedName("prepayid")
    val prepayId: String = "",
    @SerializedName("timestamp")
    val timestamp: String = "",
    @SerializedName("noncestr")
    val nonceStr: String = "",
    @SerializedName("package")
    val packageValue: String = "",
    @SerializedName("sign")
    val sign: String = ""
)
