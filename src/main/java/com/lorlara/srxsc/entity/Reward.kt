package com.lorlara.srxsc.entity

/**
 * 任务-奖励
 */
data class Reward(
    val content: String,
    val image: String,//图片
    val reach: Boolean,//是否达成
    val reward: Any,//奖励
    val type: Int//奖励类型
)
