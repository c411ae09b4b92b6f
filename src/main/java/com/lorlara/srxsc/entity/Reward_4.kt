/*
 * Holds a list and a MyBean; the list is mutable, so its contents can change after construction.
 */
package com.lorlara.srxsc.entity

data class Reward_4(
    val list: MutableList<RankingTaskBean>,
    val my: MyBean
)
