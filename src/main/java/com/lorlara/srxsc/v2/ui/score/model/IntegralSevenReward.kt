/*
 * Holds one element of NewScoreCenterBean.integral_seven_reward; fields default to null, and only
 * today_week can be reassigned.
 */
package com.lorlara.srxsc.v2.ui.score.model

data class IntegralSevenReward(
    val be_day: Int? = null,
    val coupon_id: Int? = null,
    val integral: Int? = null,
    val is_sign: Boolean? = null,
    val is_start: Boolean? = null,
    var today_week: Int? = null,
    val reward_type: String? = null,
    val score: Int? = null
)
