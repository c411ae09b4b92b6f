/*
 * Describes one user entry for a list; every field is nullable, and Gson maps the snake_case JSON
 * keys onto camelCase properties through SerializedName.
 */
package com.lorlara.srxsc.entity.home

import com.google.gson.annotations.SerializedName

data class MineJuniorEntity(
        val id: Long? = null,
        val nickname: String? = null,
        val mobile: String? = null,
        val avatar: String? = null,//头像
        @SerializedName("total_commission")
        val commission: String? = null,
        @SerializedName("end_time")
        val endTime: String? = null, //会员到期时间
        @SerializedName("buy_time")
        val buyTime: String? = null, //购买会员时间
        @SerializedName("member_name")
        val memberName: String? = null, //购买会员名称
)
