/*
 * Holds one address record with nullable fields; Gson's SerializedName maps the JSON key
 * full_user_address onto fullAddress, while the other properties carry no such annotation.
 */
package com.lorlara.srxsc.v2.ui.order

import com.google.gson.annotations.SerializedName

data class NewAddressEntity(
    val id: Long?=null,
    val consignee: String?=null,
    val province_id: String?=null,
    val city_id: String?=null,
    val district_id: String?=null,
    val is_default_text: String?=null,
    val mobile: String?=null,
    @SerializedName("full_user_address")
    val fullAddress: String?=null,
    val address: String?=null,
    val province: String?=null,
    val city: String?=null,
    val dirtrict: String?=null,
)
