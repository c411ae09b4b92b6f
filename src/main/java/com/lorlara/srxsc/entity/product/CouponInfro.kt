/*
 * Holds one coupon's fields; every property is nullable except receiveRate, and only is_receive
 * and used are var, so they can be changed after creation.
 */
package com.lorlara.srxsc.entity.product

data class CouponInfro(
    val condition: Int?,
    val createnum: Int?,
    val desc: String?,
    val id: Int?,
    val goods_id: Int?,
    val goods_image: String? = null,
    val receive_time: String? = null,
    val goods_name: String? = null,
    var is_receive: Boolean?,
    var used: Boolean?,
    val money: String?,
    val name: String?,
    val receiveRate: Int,
    val reset_day: Int?,
    val send_num: Int?,
    val use_times: Int?,
    val use_end_time: Long?,
    val use_start_time: Long?,
    val validity_day: Int?
)
