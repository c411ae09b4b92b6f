/*
 * Shop record whose shop_name is a var, while id and shop_img are fixed.
 */
package com.lorlara.srxsc.entity

data class ShopBean(
    val id:Int,
    var shop_name:String,
    val shop_img:String
)
