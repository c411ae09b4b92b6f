/*
 * Holds the prices, stock and image of one product spec combination as parsed by Gson, and
 * SerializedName maps the snake_case JSON keys onto these properties.
 */
package com.lorlara.srxsc.entity.product

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, and all prices are kept as strings; deal_price is
 * the only var, so it can change after parsing.
 */
data class SpecPriceEntity(
    val id: Long? = null,
    @SerializedName("spec_key")
    val key: String? = null,
    @SerializedName("key_name")
    val keyName: String? = null,
    @SerializedName("market_price")
    val marketPrice: String? = null,
    @SerializedName("member_price")
    val memberPrice: String? = null,
    @SerializedName("package_price")
    val packagePrice: String? = null,
    val price: String? = null,
    var deal_price: String? = null,
    @SerializedName("store_count")
    val storeCount: Int? = null,
    @SerializedName("spec_img")
    val specImage: String? = null,
    @SerializedName("after_coupon_price")
    val afterCouponPrice: String? = null
)
