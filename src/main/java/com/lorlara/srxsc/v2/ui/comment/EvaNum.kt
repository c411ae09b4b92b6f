/*
 * Three nullable counts grouped by evaluation state, all defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.comment

data class EvaNum(
    val have_evaluate_num: Int? = null,
    val review_evaluate_num: Int? = null,
    val to_evaluate_num: Int? = null
)
