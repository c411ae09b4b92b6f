/*
 * Holds overall, goods and platform counts and two mutable item lists; every field defaults to
 * null.
 */
package com.lorlara.srxsc.v2.ui.coupon

data class NewCardRollEntity (
    val allCount: Int? = null,
    val goodsCount: Int? = null,
    val goodsCouponArr: MutableList<GoodsCouponArr>? = null,
    val platCount: Int? = null,
    val platCouponArr: MutableList<GoodsCouponArr>? = null
)
