/*
 * Top-level category whose subcategories, read from the subcategories field, default to empty.
 */
package com.lorlara.srxsc.entity.product

import com.google.gson.annotations.SerializedName

data class ShopCategoryEntity(
    val id: Long? = null,
    val name: String? = null,
    @SerializedName("subcategories")
    val sub: List<ShopSubCategoryEntity> = ArrayList()
)
