/*
 * Holds one home-page goods item read from JSON, with most fields as nullable strings. It derives
 * two coupon values from the price and coupon_money texts: whether a positive coupon exists, and
 * the price left after the coupon is taken off.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.math.RoundingMode

data class HomeGoodsEntity(
    val id: Long? = null,
    val source_type: Long? = null,
    @SerializedName("goods_name")
    val goodsName: String? = null,
    val image: String? = null,
    @SerializedName("market_price")
    val marketPrice: String? = null,
    val member_price: String? = null,
    val is_enable_grade: Boolean,
    val coupon_money: String? = null,
    val virtual_sales_sum: String? = null,
    val sales_sum: String? = null,
    val is_new: String? = null,
    val price_text: String? = null,
    val right_text: String? = null,
    val goods_type: String? = null,
    val label: MutableList<String>? = null,
    val integral_deduct_text: String? = null,
    val discount_info: DiscountInfoBean? = null,
    val price: String? = null,
    val group_price: String? = null,
    val hint: String? = null,
    val intro: String? = null,
    val goods_id: String? = null,
    val type: Int? = null,
    val join_status: Int? = null,
    val end_time: Long? = null,
    val start_time: Long? = null,
    val former_stock_num: Int? = null,
    val stock_num: Int? = null,
    val is_vip: Int? = null,
    val activity_id: Long? = null,
    val people_num: Int? = null,
    val join_number: Int? = null,
    val type_name: String? = null
) {

    val hasCoupon: Boolean
        get() {
            // Null, empty or blank coupon_money means no coupon, so BigDecimal never parses those
            // values; other non-numeric text still throws NumberFormatException.
            return if (coupon_money.isNullOrBlank()) {
                false
            } else {
                // compareTo is used instead of equals, so "0.00" and "0" both count as zero.
                BigDecimal(coupon_money).compareTo(BigDecimal.ZERO) > 0
            }
        }

    /**
     * 原价 减去 优惠券
     * */
    val couponPrice: String
        get() {
            // Both price and coupon_money must be non-null numeric text, or this throws. For
            // example, price "99.9" minus coupon "10" gives "89.90".
            return BigDecimal(price!!).subtract(BigDecimal(coupon_money!!)).setScale(2, RoundingMode.HALF_UP).toPlainString()
        }
}
