/*
 * Goods item mapped from JSON keys; every field is nullable, and price is kept as a String.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

data class NovGoodsEntity(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("goods_name")
    val goodsName: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("price")
    val price: String? = null
)
