/*
 * Carries a banner coupon's fields; unlike ClassifyCoupon, coupon_id and goods_id are Long, and
 * only is_receive is mutable.
 */
package com.lorlara.srxsc.v2.ui.coupon

data class CouponBanner(
    val condition: Int,
    val coupon_id: Long,
    val createnum: Int,
    val desc: String? = null,
    val goods_id: Long,
    val goods_image: String? = null,
    val goods_name: String? = null,
    var is_receive: Boolean? = null,
    val money: String? = null,
    val reset_day: Int,
    val send_num: Int,
    val receiveRate: Int,
    val use_times: Int,
)
