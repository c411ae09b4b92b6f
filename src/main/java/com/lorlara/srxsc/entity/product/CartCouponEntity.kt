/*
 * Groups coupons into two lists, coupon_info and other_coupon, each empty by default.
 */
package com.lorlara.srxsc.entity.product

data class CartCouponEntity(
    val coupon_info: List<CouponInfro> = mutableListOf(),
    val other_coupon: List<CouponInfro> = mutableListOf()
)
