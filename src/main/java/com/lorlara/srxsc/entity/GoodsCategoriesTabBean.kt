package com.lorlara.srxsc.entity

/**
 * A category tab of the 精推 page; id 0 is 全部.
 */
data class GoodsCategoriesTabBean(
    val id: Int,
    val name: String
)
