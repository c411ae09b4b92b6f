package com.lorlara.srxsc.entity.product

import com.google.gson.annotations.SerializedName

/**
 *商品属性
 */
data class CommentGoodsEntity(
    @SerializedName("spec_key_name")
    val specValue: String? = null
)
