/*
 * Holds the evaluation form for one ordered goods line, with the item identity in the constructor
 * and the user's rank, image string and text in mutable body fields.
 */
package com.lorlara.srxsc.entity.order

import com.google.gson.annotations.SerializedName

/**
 * 评论提交表单
 * {"goods_id":1,"goods_rank":"GOOD","order_goods_id":3,"images":"https://......,https://......","content":"货太次了"}
 */
data class OrderEvaluateEntity(
    @SerializedName("goods_id")
    val goodsId: Long? = null,
    @SerializedName("order_goods_id")
    val orderGoodsId: Long? = null,
    @SerializedName("goods_name")
    val goodsName: String? = null,
    val image: String? = null,
    @SerializedName("spec_key_name")
    val specValue: String? = null
) {
    /**
     * Starts as "GOOD"; body fields are left out of the data class equals, hashCode and copy.
     */
    @SerializedName("goods_rank")
    var goodsRank: String = "GOOD"
    var images: String? = null
    var content: String? = null
    val uiImageList: MutableList<UploadUIEntity> = ArrayList()
}
