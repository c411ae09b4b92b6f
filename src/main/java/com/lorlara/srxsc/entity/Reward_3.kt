/*
 * Has the same two fields as Reward_2: a RankingTaskBean list plus a MyBean.
 */
package com.lorlara.srxsc.entity

data class Reward_3(
    val list: MutableList<RankingTaskBean>,
    val my: MyBean
)
