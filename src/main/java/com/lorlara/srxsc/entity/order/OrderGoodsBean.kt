/*
 * Pairs a goods ID with an item ID, and both are required.
 */
package com.lorlara.srxsc.entity.order

data class OrderGoodsBean(
    val goods_id: Int, val item_id: Int
)
