/*
 * Holds one coupon entry mapped from JSON by Gson; is_receive and is_start are var so receipt and
 * start state can be updated in place.
 */
package com.lorlara.srxsc.v2.ui.coupon

import com.google.gson.annotations.SerializedName

/**
 * goods_name is filled from either a "goods_name" or a "name" key; isStop, declared in the body,
 * is not carried over by copy().
 */
data class ClassifyCoupon(
    val condition: Int,
    val coupon_id: Int,
    val coupon_show_name: String? = null,
    val createnum: Int,
    val desc: String? = null,
    val goods_category_id: Long? = null,
    val goods_id: Int,
    val goods_image: String? = null,
    @SerializedName(value = "goods_name", alternate = ["name"])
    val goods_name: String? = null,
    var is_receive: Boolean? = null,
    val shop_id: Long? = null,
    var is_start: Boolean? = null,
    val is_notice: Boolean? = null,
    val money: String? = null,
    val receiveRate: Int,
    val receive_time: String? = null,
    val reset_day: Int,
    val send_end_time: Int,
    val send_num: Int,
    val send_start_time: Int,
    val use_times: Int,
    val cat_level: Int? = null,
    val cat_parent_id: Int? = null,
    val level_id: Int? = null
)
{
    // 不参与 equals/hashCode/toString
    var isStop: Boolean = false
}
