/*
 * Describes an order preview read from JSON through Gson's SerializedName keys: the address, cart
 * lists, shared coupons, goods count and money amounts, which are kept as strings rather than
 * numbers.
 */
package com.lorlara.srxsc.entity.order

import com.google.gson.annotations.SerializedName

data class OrderPreviewEntity(
    @SerializedName("user_address") var address: AddressEntity? = null,
    val orders: List<CartEntity> = arrayListOf(),
    @SerializedName("common_coupons") val commonCoupon: List<CouponEntity> = arrayListOf(),
    @SerializedName("goods_count") val totalGoodsCount: Int? = null,
    @SerializedName("total_amount") val totalAmount: String? = null,
    @SerializedName("deduct_detail") val deductDetail: String? = null,
    @SerializedName("deduct_money") val deductMoney: String? = null,
    val distributionConsumeMoney: String = "0.00"
) {
    /**
     * These two are set on the client, not read from the response: no coupon at first, and a total
     * of "0".
     */
    var selectedCoupon: CouponEntity? = null
    var realTotalAmount: String = "0"
}
