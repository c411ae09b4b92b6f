/*
 * Combines reward and sale totals held as strings with a list of MyRewardBean entries and one
 * NextReward.
 */
package com.lorlara.srxsc.entity

data class PermanentRewardBean(
    val count_reward: String,
    val current_sale: String,
    val myPermanentReward: List<MyRewardBean>,
    val next_reward: NextReward,
    val remain_sale: String
)
