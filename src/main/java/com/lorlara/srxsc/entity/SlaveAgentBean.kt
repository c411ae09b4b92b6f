/*
 * Per-user record where every field except the Int user_id is a String, including both income
 * figures.
 */
package com.lorlara.srxsc.entity

data class SlaveAgentBean(
    val avatar: String,
    val create_time: String,
    val level: String,
    val mobile: String,
    val name: String,
    val nickname: String,
    val estimate_income: String,//预估收入
    val totalReward: String, //总收益统计
    val user_id: Int
)
