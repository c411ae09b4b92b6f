/*
 * Holds one stat record; Gson's SerializedName maps snake_case JSON keys like order_sn and
 * deal_status to camelCase properties, while other fields keep their names.
 */
package com.lorlara.srxsc.entity.mine

import com.google.gson.annotations.SerializedName

data class QueryProfileDetailEntity(
    val id:Long?=null,
    @SerializedName("order_sn")
    val orderSn: String? = null,
    val avatar:String?=null,
    val nickname:String?=null,
    @SerializedName("level_name")
    val levelName:String?=null,
    val gain:String?=null,
    @SerializedName("deal_status")
    val dealStatus: Boolean? = null,
    @SerializedName("create_time")
    val createTime: String? = null
)
