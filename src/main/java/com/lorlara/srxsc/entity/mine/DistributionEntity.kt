package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

/**
 * 三级分销用户收益统计
 * */
data class DistributionEntity(
    //总收益
    @SerializedName("total_income")
    val totalIncome: String? = null,

    //今日收益
    @SerializedName("today_income")
    val todayIncome: String? = null,

    //本月收益
    @SerializedName("month_income")
    val monthIncome: String? = null,

    //可用余额
    @SerializedName("available_commission")
    val availableMoney: String? = null,
)
