/*
 * Holds one reward record as an immutable data class, so equality, hashCode, copy and toString
 * come from its properties.
 */
package com.lorlara.srxsc.entity

/**
 * reward2 is typed Any?, so it accepts a value of any type or null.
 */
data class MyRewardBean(
    val avatar: String,
    val num: String,
    val coupon_num: String,
    val grant_time: Long,
    val level: Int,
    val type: Int,
    val status: Int,
    val mobile: String,
    val name: String,
    val nickname: String,
    val countAgent: String,
    val totalDay: String,
    val order_sn: String,
    val image: String,
    val totalIncome: String,
    val reward3: String,
    val reward1: String,
    val reward: String,
    val status_text: String,
    val reward2: Any?,
    val reward4: List<Reward4>
)
