package com.lorlara.srxsc.entity.product

/**
 * <pre>
 *     desc  :商品评价的默认信息。
 * </pre>
 */
data class ProductEvaluateDefault(
    val e_num:Int?=null,
    val id:Int?=null,
    val title:String?=null
)
