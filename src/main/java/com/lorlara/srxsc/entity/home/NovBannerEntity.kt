/*
 * Banner item; the JSON keys image_new and c_id map onto banner and cId.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

data class NovBannerEntity(
    @SerializedName("image_new")
    val banner: String? = null,
    @SerializedName("c_id")
    val cId: Int? = null,
    val title: String = "",
    val tips: String = ""
)
