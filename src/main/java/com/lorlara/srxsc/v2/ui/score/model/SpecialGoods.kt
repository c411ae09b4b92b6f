/*
 * Holds one goods item; prices are strings, ids and store_count integers, all nullable.
 */
package com.lorlara.srxsc.v2.ui.score.model

data class SpecialGoods(
    val goods_name: String? = null,
    val id: Int? = null,
    val member_id: Int? = null,
    val image: String? = null,
    val line_price: String? = null,
    val price: String? = null,
    val store_count: Int? = null
)
