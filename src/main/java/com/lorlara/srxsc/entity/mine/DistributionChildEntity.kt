/*
 * Holds one day's order count, expected and actual income, mapped from snake_case keys.
 */
package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

/**
 * 三级分销日收益明细
 * */
data class DistributionChildEntity(
    //订单数量
    @SerializedName("order_count")
    val orderCount: Int? = null,

    //预计总收益
    @SerializedName("expect_income")
    val expectIncome: Double? = null,

    //实际总收益
    @SerializedName("deal_income")
    val dealIncome: Double? = null,

    //日期
    val time: String? = null,
) {
    /**
     * Body property, so copy, equals and toString ignore it.
     */
    var title: String? = null
}
