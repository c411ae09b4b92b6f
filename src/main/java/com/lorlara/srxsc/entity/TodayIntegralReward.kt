/*
 * Pairs a reward type with its value, both kept as strings.
 */
package com.lorlara.srxsc.entity

data class TodayIntegralReward(
    val reward_type: String,
    val reward_value: String
)
