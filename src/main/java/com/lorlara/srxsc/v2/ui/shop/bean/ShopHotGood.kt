/*
 * Holds one hot product; every field is nullable and defaults to null.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

data class ShopHotGood(
    val goods_id : Int? = null,
    val classify_id : Int? = null,
    val goods_name : String? = null,
    val image : String? = null,
    val price: String? = null,
    val sale_num : Int? = null,
)
