/*
 * Gson-mapped entry in which the JSON key ftime fills finalTime.
 */
package com.lorlara.lib.base

import com.google.gson.annotations.SerializedName

data class ShippingDetailEntity(
    val time: String = "",
    @SerializedName("ftime") val finalTime: String = "",
    val context: String = ""
)
