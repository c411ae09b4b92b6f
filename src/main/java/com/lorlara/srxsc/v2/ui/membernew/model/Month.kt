/*
 * Carries deal income, expected income and order count as nullable, unparsed strings.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class Month(
    val deal_income: String? = null,
    val expect_income: String? = null,
    val order_count: String? = null
)
