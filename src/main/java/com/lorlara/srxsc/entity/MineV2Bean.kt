/*
 * Holds one user's account summary: balances, income, counters, member and order details, and
 * flags such as today's sign-in. Amounts are kept as strings, with grouped data in nested types.
 */
package com.lorlara.srxsc.entity

/**
 * Fields with defaults ("0" or null) may be omitted when constructing; only nickname and
 * is_agent_deposit are var, so only they can change after creation.
 */
data class MineV2Bean(
    val allCollectGoods: String,
    val allSlave: String? = "0",
    val allVisitGoods: String,
    val available_commission: String,
    val avatar: String,
    val frozen_money: String,
    val withdrawal_total_money: String,
    val estimate_income: String,
    val cart:String,
    val coupon: String,
    val income_stat: IncomeStat,
    val member_info: MemberInfo,
    val money: String,
    var nickname: String,
    var is_agent_deposit:Boolean,
    val order_count: OrderCount,
    val score: String,
    val todaySlave: String? = "0",
    val u_type: String,
    val level: Int,
    val user_level_condition: Int,
    val id: Int? = null,
    val unCommentGoods:String,
    val is_need_reminder:Boolean,
    val is_use_member:Boolean? = null,
    //今日是否已签到
    val is_sign_today:Boolean? = null,
    //今日积分奖励
    val today_integral_reward:TodayIntegralReward? = null,
    //累计节省金额
    val accumulate_save:String? = "0",
    val is_jl: Boolean? = null
)
