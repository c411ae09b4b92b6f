/*
 * Groups member-center amounts, flags and nested records into one value; every property is
 * nullable and defaults to null.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

/**
 * Money amounts are Strings, so callers must parse them before doing arithmetic.
 */
data class MemberCenterOpenBean(
    val accumulated_income: String? = null,
    val can_withdraw_money: String? = null,
    val config_text: ConfigText? = null,
    val cumulative_savings: String? = null,
    val incomeStat: IncomeStat? = null,
    val income_detail: IncomeDetail? = null,
    val is_member: Boolean? = null,
    val other_card: List<OtherCard>? = null,
    val today_income: String? = null,
    val explain:String? = null,
    val user_identity:List<String>? = null,
    val user_info: UserInfo? = null
)
