/*
 * Holds a shop's id, name and image, each nullable and defaulting to null.
 */
package com.lorlara.srxsc.entity.order

data class ShopInfo(
    val shop_id: Int? = null, //店铺id
    val shop_name: String? = null, //店铺名称
    val shop_img: String? = null, //店铺头像
)
