/*
 * Pairs a coupon id, defaulting to 0, with an optional name.
 */
package com.lorlara.srxsc.entity.product

data class CouponList(
    var coupon_id:Long = 0,
    var coupon_name:String? = null

)
