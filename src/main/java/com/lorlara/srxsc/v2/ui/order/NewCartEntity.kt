/*
 * Holds one shop's section of a cart or order preview, mapped by Gson from snake_case JSON keys
 * through SerializedName. Money values stay as strings and counts as nullable Ints, so callers
 * must parse them and handle null. Coupon and goods lists default to empty lists.
 */
package com.lorlara.srxsc.v2.ui.order

import com.google.gson.annotations.SerializedName
import com.lorlara.srxsc.entity.order.CouponEntity

/**
 * Only the constructor properties feed the generated equals, hashCode, copy and toString. The body
 * fields desc, selectCoupon and realTotalAmount are left out of them, so two instances with
 * different selected coupons still compare equal. Besides those fields, isSelfLiftChose is the
 * only property that can change after construction.
 */
data class NewCartEntity(
    //店铺id
    @SerializedName("shop_id")
    val shopId: Long? = null,
    //店铺名称
    @SerializedName("shop_name")
    val shopName: String? = null,
    //店铺头像
    @SerializedName("shop_icon")
    val shopImage: String? = null,
    val delivery: DeliveryEntity? = null,
    //运费
    @SerializedName("shipping_amount")
    val freight: String? = null,
    //商品数量
    @SerializedName("goods_count")
    val goodsNumber: Int? = null,
    //商品合计
    @SerializedName("goods_amount")
    val goodsAmount: String? = null,
    //优惠/折扣
    @SerializedName("discount_money")
    val disCountMoney: String? = null,
    //优惠金额
    @SerializedName("discount_amount")
    val disCountAmount: String? = null,
    //抵扣金额
    @SerializedName("deduct_amount")
    val deductAmount: String? = null,
    //使用积分个数
    @SerializedName("deduct_score")
    val deductScore: Int? = null,
    //实付款
    @SerializedName("actual_amount")
    val actualAmount: String? = null,
    //支付金额
    @SerializedName("pay_amount")
    val payAmount: String? = null,
    //优惠券
    @SerializedName("coupon_list")
    val couponList: List<CouponEntity> = ArrayList(),
    //商品列表
    @SerializedName("goods_list")
    val goodsList: List<NewOrderPreviewProductEntity> = ArrayList(),
    //购物车界面总利润(结算用到)
    @SerializedName("total_profit")
    val totalProfit: String? = null,
    //购物车界面总积分(结算用到)
    @SerializedName("total_integral")
    val totalIntegral: String? = null,
    //订单状态
    @SerializedName("order_status")
    val totalStatus: String? = null,
    //是否支持自取
    @SerializedName("is_self_lift")
    val isSelfLift: Int? = null,
    //是否选择自取
    @SerializedName("is_self_lift_chose")
    var isSelfLiftChose: Int? = null,
){
//    配送方式描述
    var desc: String? = null
    //选中的优惠券
    var selectCoupon: CouponEntity? = null

    //实付金额
    var realTotalAmount = "0"

}
