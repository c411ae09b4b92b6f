/*
 * Data class grouping a title with a mutable goods list and a read-only banner list.
 */
package com.lorlara.srxsc.entity

import com.lorlara.srxsc.entity.home.BannerEntity

data class HandpickBean(
    val goods_list: MutableList<GoodsCategoriesBean>,
    val banner_list: List<BannerEntity>,
    val title: String
)
