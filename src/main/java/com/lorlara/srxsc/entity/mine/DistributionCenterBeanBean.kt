/*
 * Holds one snapshot of commission, frozen money, agent growth, order and income figures, split
 * into today, yesterday, this month, last month and global totals, plus level, tips and an end
 * time.
 */
package com.lorlara.srxsc.entity.mine

/**
 * All properties are non-null, with no defaults, so each must be supplied when constructing. Every
 * value except the Boolean ifUpdate is a String, so callers must parse any figure before doing
 * arithmetic. Equality and copy cover every property, and all of them stay mutable.
 */
data class DistributionCenterBeanBean(
    var available_commission: String,
    var countAgent: String,
    var end_time: String,
    var ifUpdate: Boolean,
    var tips: String,
    var frozen_money: String,
    var globalLeftDay: String,
    var globalTodayIncome: String,
    var globalTomorrowIncome: String,
    var globalTotalDay: String,
    var globalTotalIncome: String,
    var lastMonthGrowAgent: String,
    var lastMonthOrder: String,
    var lastMonthTotalIncome: String,
    var level: String,
    var monthGrowAgent: String,
    var monthOrder: String,
    var monthTotalIncome: String,
    var todayGrowAgent: String,
    var todayOrder: String,
    var todayTotalIncome: String,
    var total_coupons: String,
    var total_goods: String,
    var total_income: String,
    var total_score: String,
    var u_type: String,
    var yesterdayGrowAgent: String,
    var yesterdayOrder: String,
    var yesterdayTotalIncome: String
)
