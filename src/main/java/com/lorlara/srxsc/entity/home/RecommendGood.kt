/*
 * Recommended goods item with the same JSON keys as NovGoodsEntity, but id is an Int, not a Long.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

data class RecommendGood(
    @SerializedName("goods_name")
    val goodsName: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("price")
    val price: String? = null
)
