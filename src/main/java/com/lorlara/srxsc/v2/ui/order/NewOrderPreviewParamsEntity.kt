/*
 * Carries the order preview request parameters; Gson writes each non-null property under its
 * SerializedName key, while goods and is_self_lift_shop_ids use their property names as keys.
 */
package com.lorlara.srxsc.v2.ui.order

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers set only the options that apply to the preview.
 */
data class NewOrderPreviewParamsEntity(
    //收货地址id
    @SerializedName("user_address_id")
    val addressId: Long? = null,
    //商品相关数据
    val goods: List<NewOrderPreviewGoodsParamsEntity>? = null,
    // 购物车ID串
    @SerializedName("cart_ids")
    val cartIds: String? = null,
    //平台优惠券ID
    @SerializedName("platform_coupon_id")
    val platformCouponIds: String? = null,
    //商品优惠券ID
    @SerializedName("goods_coupon_id")
    val goodsCouponId: String? = null,
    //使用会员折扣
    @SerializedName("is_chose_vip")
    val isChoseVips: String? = null,
    //是否使用积分抵扣
    @SerializedName("is_score_deduct")
    val isScoreDeduct: String? = null,
    //自提店铺ID
    val is_self_lift_shop_ids: String? = null
)
