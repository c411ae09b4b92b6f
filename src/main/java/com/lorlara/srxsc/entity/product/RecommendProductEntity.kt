/*
 * Recommended product data read through Gson names, with coupon values derived from its numeric
 * string prices.
 */
package com.lorlara.srxsc.entity.product

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * <pre>
 *     desc  :推荐商品数据。
 * </pre>
 */
data class RecommendProductEntity(
    val id:Long? = null,
    @SerializedName("goods_name")
    val goodsName:String? = null,
    val image:String? = null,
    val is_enable_grade:Boolean,
    val price:String? = null,
    val member_price:String? = null,
    val coupon_money:String? = null,
    val integral_deduct_text:String? = null,
    @SerializedName("market_price")
    val marketPrice:String? = null
){
    /**
     * True only when coupon_money is non-blank and above zero, so "0.00" gives false.
     */
    val hasCoupon: Boolean
        get() = !coupon_money.isNullOrBlank() && BigDecimal(coupon_money).compareTo(BigDecimal.ZERO) > 0

    /**
     * Price minus coupon_money, rounded half-up to two places, e.g. 19.90 - 5 gives "14.90"; both
     * strings must parse as numbers.
     */
    val couponPrice: String get() = BigDecimal(price).subtract(BigDecimal(coupon_money)).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
