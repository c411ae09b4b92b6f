/*
 * Pairs nullable disburse and income values, each defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.score.model

data class ScoreSettelEntity(
    val disburse: Int? = null,
    val income: Int? = null
)
