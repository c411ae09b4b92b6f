/*
 * Banner data; jumpType reads the jump_type key and defaults to 0, while params may be null.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

data class BannerEntity(
    val title: String = "",
    val image: String = "",
    @SerializedName("jump_type")
    var jumpType: Int? = 0,
    var params: String? = null
)
