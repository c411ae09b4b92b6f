package com.lorlara.srxsc.entity.product

/**
 *
 * <p><b>Description</b> 商品基本信息
 *
 */
data class BasicInfo(
    /**
     * 商品name
     */
    val title: String? = null,
    /**
     * 商品描述
     */
    val desc: String? = null
)
