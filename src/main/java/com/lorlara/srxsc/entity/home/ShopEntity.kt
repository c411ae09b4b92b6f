/*
 * Gson-mapped model of a shop and its goods, with snake_case JSON keys mapped through
 * @SerializedName.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

/**
 * goodsList defaults to an empty mutable list.
 */
data class ShopEntity(
    val id: Long? = null,
    @SerializedName("shop_img")
    val shopImage: String? = null,
    @SerializedName("shop_name")
    val shopName: String? = null,
    @SerializedName("goods_list")
    val goodsList: MutableList<ShopGoodsEntity> = arrayListOf()
)
