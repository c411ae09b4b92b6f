/*
 * One tool entry carrying content, images, two ids and a nested goods summary.
 */
package com.lorlara.srxsc.entity

data class PromotionalToolsListBean(
    val content: String,
    val goods: PromotionalGoodsBean,
    val goods_id: Int,
    val id: Int,
    val images: List<String>
)
