/*
 * Describes a goods item; all fields are non-null, price held as text.
 */
package com.lorlara.srxsc.entity.mine

data class Goods(
    val goods_name: String,
    val id: Int,
    val image: String,
    val price: String,
    val store_count: Int
)
