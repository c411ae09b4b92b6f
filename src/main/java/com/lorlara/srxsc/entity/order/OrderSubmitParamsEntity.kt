/*
 * Bundles an order-submission request with the address, the coupon choices, score deduction, the
 * VIP choice and per-shop entries. @SerializedName maps the Kotlin property names to the API's
 * keys.
 */
package com.lorlara.srxsc.entity.order

import com.google.gson.annotations.SerializedName

/**
 * userScore is the only property without a default, so every caller must decide on score
 * deduction; shops defaults to an empty list.
 */
data class OrderSubmitParamsEntity(
    @SerializedName("user_address_id")
    val addressId: Long? = null,
    val source_type: Int? = null,
    @SerializedName("coupon_list_id")
    val couponId: Long? = null,
    @SerializedName("is_score_deduct")
    val userScore: Boolean,
    @SerializedName("is_chose_vip")
    val isChoseVip: String? = null,
    @SerializedName("platform_coupon_ids")
    val platformCouponIds: String? = null,
    @SerializedName("goods_coupon_ids")
    val goodCouponIds: String? = null,
    @SerializedName("special_id")
    val specialId: String? = null,
    val shops: List<OrderSubmitShopParamsEntity> = mutableListOf(),
)
