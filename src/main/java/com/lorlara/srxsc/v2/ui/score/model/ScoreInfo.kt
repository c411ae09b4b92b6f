/*
 * Holds a total score and today's gained score, both nullable.
 */
package com.lorlara.srxsc.v2.ui.score.model

data class ScoreInfo(
    val all_score: Int? = null,
    val today_get_score: Int? = null
)
