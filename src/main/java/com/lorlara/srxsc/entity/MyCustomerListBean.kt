/*
 * Immutable customer entry with levels, contacts and reward total.
 */
package com.lorlara.srxsc.entity

import com.google.gson.annotations.SerializedName

data class MyCustomerListBean(
    @SerializedName("365_level")
    val level: Level,
    val avatar: String,
    val e_level: ELevel,
    val id: Int,
    val mobile: String,
    val name: String,
    val nickname: String,
    val totalReward: String
)
