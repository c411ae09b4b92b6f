/*
 * Holds a level number and an icon URL, both defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.score.model

data class IntegralLevelInfo(
    val level_num: Int? = null,
    val icon_url: String? = null
)
