/*
 * Immutable holder for four reward entries, each typed with its own Reward_N class.
 */
package com.lorlara.srxsc.entity

data class YearRankingBean(
        val reward1: Reward_1,
        val reward2: Reward_2,
        val reward3: Reward_3,
        val reward4: Reward_4
)
