/*
 * Holds today's two income figures and order count, all as nullable strings.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class Today(
    val deal_income: String? = null,
    val expect_income: String? = null,
    val order_count: String? = null
)
