/*
 * Holds address fields, all nullable and defaulting to null, so any subset can construct it.
 */
package com.lorlara.srxsc.v2.ui.order

data class UserAddress(
    val city: String? = null,
    val consignee: String? = null,
    val dirtrict: String? = null,
    val full_user_address: String? = null,
    val mobile: String? = null,
    val province: String? = null
)
