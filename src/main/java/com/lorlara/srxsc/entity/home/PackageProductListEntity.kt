/*
 * Package product list item; JSON discount_text fills desc and price_scope fills priceRange, while
 * the other fields match by name.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

data class PackageProductListEntity(
    val id: Long? = null,
    val title: String? = null,
    val image: String? = null,
    @SerializedName("discount_text")
    val desc: String? = null,
    @SerializedName("price_scope")
    val priceRange: String? = null
)
