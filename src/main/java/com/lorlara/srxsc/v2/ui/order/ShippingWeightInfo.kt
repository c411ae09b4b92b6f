/*
 * Holds an optional method code, item count and total weight text, all nullable.
 */
package com.lorlara.srxsc.v2.ui.order

data class ShippingWeightInfo(
    val method: Int? = null,
    val total_num: Int? = null,
    val total_weight: String? = null
)
