/*
 * Wraps OrderGoodsBean items in a list that starts empty, never null.
 */
package com.lorlara.srxsc.entity.order

data class OrderGoodsListBean(
    val goods: MutableList<OrderGoodsBean> = arrayListOf()
)
