/*
 * Carries the detail fields of one red packet, each nullable and defaulting to null, with its
 * receive records nested as a list of RedpackReceiveRecordResponseBean.
 */
package com.lorlara.srxsc.v2.ui.redpacket

data class RedpackInfoBean(
    val red_pack_title: String? = null,
    val red_pack_price: String? = null,
    val create_time: String? = null,
    val red_pack_cover : String? = null,
    val red_pack_num: Int? = null,
    val return_money: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val redpack_list : MutableList<RedpackReceiveRecordResponseBean>? = null,
    val receive_count : Int? = null,
    val bind_new_num : Int? = null
)
