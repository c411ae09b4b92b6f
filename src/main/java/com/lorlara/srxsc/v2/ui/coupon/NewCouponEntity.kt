package com.lorlara.srxsc.v2.ui.coupon

/**
 * Sections of the coupon page. Every list may be null.
 */
data class NewCouponEntity(
    val banner: List<CouponBanner>? = null,
    val classifyCouponList: List<ClassifyCoupon>? = null,
    val couponShowClassify: List<CouponShowClassify>? = null,
    val platform: List<Platform>? = null
)
