/*
 * Groups the nested score models into one object; every field is read-only and defaults to null.
 */
package com.lorlara.srxsc.v2.ui.score.model

/**
 * A null list and an empty list are distinct states here, so readers need to check for both.
 */
data class NewScoreCenterBean(
    val continuous_sign_day: Int? = null,
    val integral_seven_reward: List<IntegralSevenReward>? = null,
    val is_integral_level_info: IsIntegralLevelInfo? = null,
    val is_sign_today: Boolean? = null,
    val level_reward: List<LevelReward>? = null,
    val next_level_need_integral: Int? = null,
    val score_info: ScoreInfo? = null,
    val special_goods: List<SpecialGoods>? = null,
    val user_experience: Int? = null,
    val share_mp_url: String? = null,
    val user_integral_level: Int? = null
)
