/*
 * Bundles a mutable list of RankingTaskBean entries with a single MyBean.
 */
package com.lorlara.srxsc.entity

data class Reward_1(
    val list: MutableList<RankingTaskBean>,//获取数据列表
    val my: MyBean//我的信息
)
