/*
 * Holds one goods item; only isSelect can change after construction.
 */
package com.lorlara.srxsc.entity.mine

data class GoodsListBean_(
    val goods_name: String,
    val id: Int,
    val image: String,
    var isSelect: Boolean,//用于页面选取
    val price: String,
    val store_count: Int
)
