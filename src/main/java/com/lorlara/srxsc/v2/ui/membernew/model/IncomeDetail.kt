/*
 * Keeps three commission amounts as strings, each nullable and defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class IncomeDetail(
    val buy_commission: String? = null,
    val card_commission: String? = null,
    val no_deal_commission: String? = null
)
