/*
 * Holds one customer record that Gson can fill from JSON, mixing plain strings with nested
 * objects.
 */
package com.lorlara.srxsc.entity

import com.google.gson.annotations.SerializedName

data class NewMyCustomerBean(
    @SerializedName("365_level")
    val level: Level,
    val avatar: String,
    val e_level: ELevel,
    val id: Long,
    val mobile: String,
    val name: String,
    val nickname: String,
    val totalReward: String,
    val client_amount: String,
    val advanced_level: ELevel,
    var labels: List<Labels>,
    val memo: Memo,
    val order_amount: String,
    val parent_info: ParentInfo,
    val commission: String,
    val create_time: String,
    val order_list: OrderList
)
