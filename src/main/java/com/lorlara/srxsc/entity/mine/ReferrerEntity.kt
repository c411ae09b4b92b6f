/*
 * Gson maps the "exist_parent" and "parent_info" keys to the referrer flag and its profile.
 */
package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

data class ReferrerEntity(
    @SerializedName("exist_parent")
    val hasReferrer: Boolean? = null,
    @SerializedName("parent_info")
    val referrer: ReferrerChildEntity? = null
)
