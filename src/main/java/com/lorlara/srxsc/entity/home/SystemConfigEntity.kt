/*
 * Gson-mapped system configuration texts; each JSON key maps through @SerializedName to a nullable
 * field that stays null when absent.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class SystemConfigEntity(
    @SerializedName("recharge_desc")
    val rechargeDesc: String? = null,
    @SerializedName("integral_desc")
    val integralDesc: String? = null,
    @SerializedName("share_goods_title")
    val shareTitle: String? = null,
    @SerializedName("pay_member_banner_title")
    val memberProductTitle: String? = null,
    @SerializedName("no_pay_member_banner_title")
    val normalProductTitle: String? = null
)
