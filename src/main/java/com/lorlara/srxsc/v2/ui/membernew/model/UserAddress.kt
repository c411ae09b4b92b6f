/*
 * Immutable address record whose seven fields, including id and mobile, are nullable and default
 * to null.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class UserAddress(
    val id: Int? = null,
    val address: String? = null,
    val city: String? = null,
    val consignee: String? = null,
    val dirtrict: String? = null,
    val mobile: String? = null,
    val province: String? = null
)
