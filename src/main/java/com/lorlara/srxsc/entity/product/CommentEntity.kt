package com.lorlara.srxsc.entity.product

import com.google.gson.annotations.SerializedName

/**
 *评论所有数据实体类
 */
data class CommentEntity(
    val id: Long? = null,
    val content: String? = null,
    val images: MutableList<String> = mutableListOf(),
    @SerializedName("goods_rank")
    val sort: String? = null,
    @SerializedName("create_time")
    val createTime: String? = null,
    val user: CommentUserEntity? = null,
    @SerializedName("order_goods")
    val commentProduct: CommentGoodsEntity? = null
)
