/*
 * Describes one shop's share of an order preview, read from snake_case JSON keys through Gson
 * annotations: shop details, amounts kept as strings, a goods count and deducted score, plus the
 * shop's coupons and goods.
 */
package com.lorlara.srxsc.entity.order

import com.google.gson.annotations.SerializedName

data class CartEntity(
    @SerializedName("shop_id")
    val shopId: Long? = null,
    @SerializedName("shop_name")
    val shopName:String? = null,
    @SerializedName("shop_icon")
    val shopImage: String? = null,
    @SerializedName("shipping_amount")
    val freight:String? = null,
    @SerializedName("goods_count")
    val goodsNumber: Int? = null,
    @SerializedName("goods_amount")
    val goodsAmount:String? = null,
    @SerializedName("discount_amount")
    val disCountAmount:String? = null,
    @SerializedName("deduct_amount")
    val deductAmount:String? = null,
    @SerializedName("deduct_score")
    val deductScore: Int? = null,
    @SerializedName("actual_amount")
    val actualAmount:String? = null,
    @SerializedName("pay_amount")
    val payAmount:String? = null,
    @SerializedName("coupon_list")
    val couponList: List<CouponEntity> = arrayListOf(),
    @SerializedName("goods_list")
    val goodsList: List<OrderPreviewProductEntity> = arrayListOf(),
) {
    /**
     * These mutable fields are declared in the class body rather than the constructor, so they can
     * change after the object is built.
     */
    var desc: String? = null
    var selectCoupon: CouponEntity? = null
    /**
     * Starts as the string "0" rather than null.
     */
    var realTotalAmount: String = "0"
}
