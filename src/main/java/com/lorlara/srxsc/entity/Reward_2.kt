/*
 * Pairs a mutable list of RankingTaskBean entries with one MyBean.
 */
package com.lorlara.srxsc.entity

data class Reward_2(
    val list: MutableList<RankingTaskBean>,
    val my: MyBean
)
