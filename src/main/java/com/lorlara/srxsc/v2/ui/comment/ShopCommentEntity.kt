/*
 * One shop from a comment order, with the order's goods lines that can be reviewed.
 */
package com.lorlara.srxsc.v2.ui.comment

data class ShopCommentEntity(
    val order_goods_arr: List<OrderGoodsArr>? = null,
    val order_id: Long? = null,
    val shop_id: Long? = null,
    val shop_img: String? = null,
    val shop_name: String? = null
)
