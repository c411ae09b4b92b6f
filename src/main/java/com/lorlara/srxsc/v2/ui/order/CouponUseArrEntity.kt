/*
 * Holds a coupon's id and display name, both nullable strings.
 */
package com.lorlara.srxsc.v2.ui.order

data class CouponUseArrEntity(
    val coupon_id: String? = null,
    val name: String? = null,
)
