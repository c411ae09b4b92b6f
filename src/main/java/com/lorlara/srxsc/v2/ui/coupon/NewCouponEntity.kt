/*
 * Groups banner, classified coupon, display classification and platform lists; every field is a
 * nullable mutable list defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.coupon

data class NewCouponEntity(
    val banner: MutableList<CouponBanner>? = null,
    val classifyCouponList: MutableList<ClassifyCoupon>? = null,
    val couponShowClassify: MutableList<CouponShowClassify>? = null,
    val platform: MutableList<Platform>? = null
)
