/*
 * Wraps a list of NextRewardList entries together with two integer counts, num and total.
 */
package com.lorlara.srxsc.entity

data class NextReward(
    val list: List<NextRewardList>,
    val num: Int,
    val total: Int
)
