/*
 * Immutable data class for one order record; every field is a string except the integer
 * reward_status.
 */
package com.lorlara.srxsc.entity

data class PurePushOrdersBean(
    val avatar: String,
    val create_time: String,
    val id: String,
    val mobile: String,
    val name: String,
    val nickname: String,
    val order_sn: String,
    val reward: String,
    val reward_status: Int,
    val u_type:String,
    val user_id: String
)
