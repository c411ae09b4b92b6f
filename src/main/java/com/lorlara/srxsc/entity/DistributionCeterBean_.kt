/*
 * Groups seven income and commission figures in an immutable data class, each kept as a string.
 */
package com.lorlara.srxsc.entity

data class DistributionCeterBean_(
    val available_commission: String,
    val estimate_income: String,
    val frozen_money: String,
    val month_income: String,
    val today_income: String,
    val total_income: String,
    val withdrawal_total_money: String
)
