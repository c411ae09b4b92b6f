/*
 * Category with an optional id and name.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

data class NovCategory(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false
}
