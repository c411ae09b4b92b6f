/*
 * One goods comment in a submission, where both IDs and the rank must be non-null.
 */
package com.lorlara.srxsc.entity.order

import com.google.gson.annotations.SerializedName

data class OrderEvaluateParamsChildEntity(
    @SerializedName("goods_id")
    val goodsId: Long,
    @SerializedName("order_goods_id")
    val orderGoodsId: Long,
    @SerializedName("goods_rank")
    var goodsRank: String,
    var images: String? = null,
    var content: String? = null
)
