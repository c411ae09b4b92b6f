/*
 * Pairs a get_integral amount with level info, and both fields default to null.
 */
package com.lorlara.srxsc.v2.ui.score.model

data class IntegralReceiveRewardsBean(
    val get_integral: Int? = null,
    val integral_level_info: IntegralLevelInfo? = null)
