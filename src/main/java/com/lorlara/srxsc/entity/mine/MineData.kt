/*
 * Carries a user summary of profile, balance, score, order counts, income and membership flags;
 * every field except u_type may be null.
 */
package com.lorlara.srxsc.entity.mine

data class MineData(
    val avatar: String? = null,
    val income_stat: IncomeStat? = null,
    val member_info: MemberInfo? = null,
    val money: Double? = null,
    val nickname: String? = null,
    val u_type: String = "",
    val order_count: OrderCount? = null,
    val score: Int? = null,
    val available_commission: String? = null,
    val is_use_member: Boolean? = null,
    val is_sign_today: Boolean? = null
)
