/*
 * Carries an optional evaluation count and four optional review lists, each null when absent.
 */
package com.lorlara.srxsc.v2.ui.comment

data class NewCommentCenterEntity(
    val eva_num: EvaNum? = null,
    val data: List<ReviewEvaluateArr>? = null,
    val have_evaluate_arr: List<ReviewEvaluateArr>? = null,
    val review_evaluate_arr: List<ReviewEvaluateArr>? = null,
    val to_evaluate_arr: List<ReviewEvaluateArr>? = null,
)
