/*
 * Pairs a section title with its goods coupon items; both fields may be null.
 */
package com.lorlara.srxsc.v2.ui.coupon

data class MyCardRollTypeEntity (
    val title: String? = null,
    val goodsCouponArr: List<GoodsCouponArr>? = null
)
