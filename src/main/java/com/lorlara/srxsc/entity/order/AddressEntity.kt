/*
 * Holds a short address summary; Gson reads the full_user_address key into fullAddress, and other
 * keys match property names.
 */
package com.lorlara.srxsc.entity.order

import com.google.gson.annotations.SerializedName

data class AddressEntity(
    val id: Long? = null,
    val consignee: String? = null,
    val mobile: String? = null,
    @SerializedName("full_user_address")
    val fullAddress: String? = null
)
