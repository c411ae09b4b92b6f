/*
 * Groups nullable String fields that each default to null, so a partly filled object can still be
 * built. The revenue and settlement entries for today, yesterday and the month are Strings, not
 * numbers.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class ConfigText(
    val buy_commission_text: String? = null,
    val can_withdraw_text: String? = null,
    val member_card_commission_text: String? = null,
    val month_estimated_revenue: String? = null,
    val month_income_settlement: String? = null,
    val today_estimated_revenue: String? = null,
    val today_income_settlement: String? = null,
    val today_income_text: String? = null,
    val unsettled_commission_text: String? = null,
    val yestoday_estimated_revenue: String? = null,
    val yestoday_income_settlement: String? = null
)
