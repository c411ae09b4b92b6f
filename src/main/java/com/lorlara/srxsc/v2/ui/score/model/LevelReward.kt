/*
 * One element of NewScoreCenterBean.level_reward; its three Boolean flags are independent, and
 * each may be null.
 */
package com.lorlara.srxsc.v2.ui.score.model

data class LevelReward(
    val icon_url: String? = null,
    val is_receive: Boolean? = null,
    val is_reward: Boolean? = null,
    val can_receive: Boolean? = null,
    val level_num: Int? = null,
    val need_integral: Int? = null
)
