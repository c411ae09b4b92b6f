/*
 * Plain id and name pair with no JSON key renaming.
 */
package com.lorlara.srxsc.entity.product

data class ShopSubCategoryEntity(
    val id: Long? = null,
    val name: String? = null
)
