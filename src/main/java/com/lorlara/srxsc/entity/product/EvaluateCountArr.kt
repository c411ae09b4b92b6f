/*
 * Holds review counts; each defaults to null, so a missing count stays null rather than 0.
 */
package com.lorlara.srxsc.entity.product

data class EvaluateCountArr(
    val good_rate_num: Int? = null,
    val bad_rate_count: Int? = null,
    val evaluate_count: Int? = null,//评论总数
    val evaluate_review_count: Int? = null,
    val good_rate_count: Int? = null,//好评
    val image_video_count: Int? = null,//晒图视频数
)
