/*
 * Immutable address record; data-class equality compares all six fields, including the Int id.
 */
package com.lorlara.srxsc.entity

data class UserAddress(
    val address: String,
    val consignee: String,
    val gender: String,
    val id: Int,
    val mobile: String,
    val full_user_address: String
)
