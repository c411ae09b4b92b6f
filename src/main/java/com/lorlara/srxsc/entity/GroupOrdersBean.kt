/*
 * Data class pairing an order's number, total amount and score flag with its GroupInfo.
 */
package com.lorlara.srxsc.entity

import com.lorlara.srxsc.entity.order.GroupInfo

data class GroupOrdersBean(
    val is_score: Boolean,
    val order_sn: String,
    val total_amount: String,
    val group_info: GroupInfo
)
