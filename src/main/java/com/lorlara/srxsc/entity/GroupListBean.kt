/*
 * Immutable record of one group-buy listing, holding its times as Long values, stock and join
 * counts, a price kept as a String, and a nullable start flag.
 */
package com.lorlara.srxsc.entity

/**
 * Field names stay in snake_case, and is_start is the only field with a default, which is null.
 */
data class GroupListBean(
    val end_time: Long,
    val start_time: Long,
    val former_stock_num: Int,
    val join_status: Int,
    val type: Int,
    val goods_id: String,
    val activity_id: String,
    val goods_name: String,
    val intro: String,
    val group_price: String,
    val id: String,
    val image: String,
    val is_vip: Int,
    val join_number: String,
    val stock_num: Int,
    val people_num: Int,
    //表示团购活动是否开始
    val is_start:Boolean? = null
)
