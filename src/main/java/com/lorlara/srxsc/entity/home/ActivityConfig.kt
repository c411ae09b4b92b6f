/*
 * Holds an activity's display settings, with JSON keys such as is_open and text_top mapped through
 * SerializedName; all fields are nullable.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

data class ActivityConfig(
    @SerializedName("images")
    val images: List<String>? = mutableListOf(),
    @SerializedName("is_open")
    val isOpen: Int? = null,
    @SerializedName("text_bot")
    val textBot: String? = null,
    @SerializedName("text_top")
    val textTop: String? = null
)
