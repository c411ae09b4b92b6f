/*
 * Holds the history payload: optional totals plus used and expired coupon lists.
 */
package com.lorlara.srxsc.v2.ui.coupon

data class NewCouponHistoryEntity(
    val allCount: Int? = null,
    val expiredCount: Int? = null,
    val expiredCouponArr: MutableList<UsedCouponArr>? = null,
    val usedCount: Int? = null,
    val usedCouponArr: MutableList<UsedCouponArr>? = null
)
