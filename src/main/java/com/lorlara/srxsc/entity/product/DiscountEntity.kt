/*
 * Holds discount values; Gson maps discount_text and limit_buy_text onto the renamed properties.
 */
package com.lorlara.srxsc.entity.product

import com.google.gson.annotations.SerializedName

data class DiscountEntity(
    val discount: Float? = null,
    @SerializedName("discount_text")
    val discountText: String? = null,
    @SerializedName("limit_buy_text")
    val discountLimit: String? = null,
)
