/*
 * Top-level category with its banners and second-level subcategories; unlike lower levels, it is
 * not a BaseNode.
 */
package com.lorlara.srxsc.entity.home

data class CategoryTopEntity(
    val id: Int,
    val name: String = "",
    val image: String = "",
    val pid: Int? = 0,
    val level: Int? = 0,
    var banners: MutableList<BannerEntity> = mutableListOf(),
    val subcategory: MutableList<CategorySecondEntity> = mutableListOf()
)
