/*
 * Gson fills the mutable reading count from the key "final reading", space included, next to a
 * title.
 */
package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("final reading")
    var reading: Int,
    val title: String
)
