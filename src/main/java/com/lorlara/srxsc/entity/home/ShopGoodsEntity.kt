/*
 * Gson-mapped goods item whose derived properties read the string amounts as BigDecimal to detect
 * and price coupons.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

data class ShopGoodsEntity(
    val id: Long? = null,
    @SerializedName("goods_name")
    val goodsName: String? = null,
    val is_enable_grade: Boolean,
    val image: String? = null,
    @SerializedName("market_price")
    val marketPrice: String? = null,
    val price: String? = null,
    @SerializedName("integral_deduct_text")
    val integral: String? = null,
    val member_price: String? = null,
    val coupon_money: String? = null
) {
    /**
     * False for a null or blank coupon_money; otherwise true only when the amount is above zero,
     * so "5.00" gives true and "0" false.
     */
    val hasCoupon: Boolean get() {
        return if (coupon_money.isNullOrBlank())
            false
        else
            BigDecimal(coupon_money) > BigDecimal.ZERO
    }

    /**
     * Expects price and coupon_money to hold numeric strings; "19.90" minus "5" gives "14.90",
     * rounded half-up to two places.
     */
    val couponPrice: String get() {
        return BigDecimal(price).minus(BigDecimal(coupon_money)).setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}
