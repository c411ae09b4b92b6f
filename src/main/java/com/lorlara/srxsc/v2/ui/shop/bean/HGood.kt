/*
 * Carries six nullable goods fields; price is kept as a String, not numeric.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

data class HGood(
    val goods_id: Int? = null,
    val classify_id: Int? = null,
    val id: Int? = null,
    val image: String? = null,
    val label: String? = null,
    val price: String? = null
)
