/*
 * Holds one member order record; every field defaults to null, and times and the pay amount stay
 * unparsed strings.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class MemberOrder(
    val create_time: String? = null,
    val end_time: String? = null,
    val goods_list: GoodsList? = null,
    val id: Int? = null,
    val member_type: String? = null,
    val name: String? = null,
    val pay_amount: String? = null,
    val pay_sn: String? = null,
    val pay_time: String? = null,
    val special_id: Int? = null
)
