/*
 * Same three nullable string fields as Today, each defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class Yesterday(
    val deal_income: String? = null,
    val expect_income: String? = null,
    val order_count: String? = null
)
