/*
 * Holds one score record; every field is nullable and defaults to null.
 */
package com.lorlara.srxsc.v2.ui.score.model

data class NewScoreListEntity(
    val score: Int? = null,
    val memo: String? = null,
    val createtime: String? = null,
    val order_id: Int? = null,
    val type: Int? = null
)
