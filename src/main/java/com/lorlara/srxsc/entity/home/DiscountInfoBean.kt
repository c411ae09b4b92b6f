/*
 * Discount display texts; every field is nullable and defaults to null.
 */
package com.lorlara.srxsc.entity.home

data class DiscountInfoBean(
    val discount: String? = null,
    val discount_text: String? = null,
    val limit_buy_text: String? = null,
)
