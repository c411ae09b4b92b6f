/*
 * Pairs an icon URL with a level number inside NewScoreCenterBean; both are nullable.
 */
package com.lorlara.srxsc.v2.ui.score.model

data class IsIntegralLevelInfo(
    val icon_url: String? = null,
    val level_num: Int? = null
)
