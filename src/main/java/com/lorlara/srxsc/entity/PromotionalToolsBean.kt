/*
 * Wraps a list of tool entries with mobile, total and update-time strings.
 */
package com.lorlara.srxsc.entity

data class PromotionalToolsBean(
    val list: List<PromotionalToolsListBean>,
    val mobile: String,
    val total_list: String,
    val update_time: String
)
