/*
 * Holds an order preview parsed with Gson: the delivery address, VIP discount, ordered items,
 * coupon lists and money totals. Fields with @SerializedName take their JSON key from the
 * annotation. The others bind under their own property names, such as vip_arr or
 * platform_coupon_ids. Amounts are kept as strings, such as "0.00", not as numbers.
 */
package com.lorlara.srxsc.v2.ui.order

import com.google.gson.annotations.SerializedName
import com.lorlara.srxsc.entity.order.CouponEntity

/**
 * The generated equals, hashCode, toString and copy cover only these constructor properties, not
 * the two declared in the class body.
 */
data class NewOrderPreviewEntity(
    /** 地址信息 */
    @SerializedName("user_address")
    var address: NewAddressEntity? = null,
    /** VIP折扣 */
    val vip_arr: VipArrEntity? = null,
    /** 下单商品列表 */
    val orders: List<NewCartEntity> = mutableListOf(),
    /** 消费优惠券 */
    @SerializedName("common_coupons")
    val commonCoupon: List<CouponEntity> = mutableListOf(),
    /** 商品总数 */
    @SerializedName("goods_count")
    val totalGoodsCount: Int? = null,
    /** 商品总额 */
    val goods_all_amount: String? = null,
    /** 配送总额 */
    val shipping_all_amount: String? = null,
    /** 总额 */
    @SerializedName("total_amount")
    val totalAmount: String? = null,

    /** 省 */
    val total_discount: String? = null,
    /** 优惠详情 */
    @SerializedName("deduct_detail")
    val deductDetail: String? = null,
    /** 折扣金额 */
    @SerializedName("deduct_money")
    val deductMoney: String? = null,
    /** 扣除积分 */
    @SerializedName("deduct_score")
    val deductScore: String? = null,
    /** 消费金 */
    val distributionConsumeMoney: String = "0.00",
    val platform_coupon_arr: MutableList<PlatformCouponArrEntity>? = mutableListOf(),
    val goods_coupon_arr: MutableList<PlatformCouponArrEntity>? = mutableListOf(),
    val platform_coupon_use_arr: CouponUseArrEntity? = null,
    val goods_coupon_use_arr: List<CouponUseArrEntity>? = mutableListOf(),
    val goods_coupon_ids: String? = null,
    val platform_coupon_ids: String? = null,
    val preferentialAmount: String? = null,
) {
    /**
     * This and realTotalAmount are body properties. copy() therefore gives selectedCoupon as null
     * and realTotalAmount as "0", and two previews that differ only in these compare equal.
     */
    var selectedCoupon:CouponEntity? = null// 选中的优惠券
    //实际支付金额
    var realTotalAmount: String = "0"
}
