/*
 * Holds one goods item linked to an activity; every field is nullable and defaults to null.
 */
package com.lorlara.srxsc.entity.home

data class ActivityGoodsBean(
    val goods_id: Long? = null,
    val goods_name: String? = null,
    val image: String? = null,
    val goods_price: String? = null,
    val activity_id: Long? = null,
)
