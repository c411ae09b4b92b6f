/*
 * Holds one shop's detail record as read from JSON, mapping snake_case keys onto Kotlin
 * properties. Implementing Serializable lets the whole record, including its category list, be
 * passed as one serialized object.
 */
package com.lorlara.srxsc.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a missing key keeps its default and categories starts as an
 * empty list; collectCount and collected are var so they can change after loading.
 */
data class ShopDetailEntity(
    val id: Long? = null,
    @SerializedName("shop_name")
    val shopName: String? = null,
    @SerializedName("shop_img")
    val shopImage: String? = null,
    @SerializedName("bg_img")
    val shopBg: String? = null,
    @SerializedName("goods_count")
    val productCount: Int? = null,
    @SerializedName("collect_count")
    var collectCount: Int? = null,
    @SerializedName("is_collect")
    var collected: Boolean? = null,
    @SerializedName(value = "goods_categories")
    val categories: MutableList<ShopCateEntity> = ArrayList()
):Serializable
