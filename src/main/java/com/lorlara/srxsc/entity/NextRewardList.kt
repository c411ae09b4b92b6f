/*
 * Describes one reward entry; reward2 is typed Any, so it takes a value of any type, and reward4
 * nests a list of Reward4.
 */
package com.lorlara.srxsc.entity

data class NextRewardList(
    val id: Int,
    val image: String,
    val reward1: String,
    val reward2: Any,
    val reward3: String,
    val reward4: List<Reward4>,
    val type: String
)
