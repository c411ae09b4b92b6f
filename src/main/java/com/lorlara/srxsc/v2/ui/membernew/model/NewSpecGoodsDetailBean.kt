/*
 * Holds one special goods item's detail; every field is required except goods_name, which defaults
 * to empty, and icon_info, which defaults to null.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class NewSpecGoodsDetailBean(
    val content: String,
    val detail_image: String,
    val goods_name : String = "",
    val goods_sn: String,
    val id: Int,
    val special_goods_id: Int,
    val member_id: Int,
    val image: String,
    val line_price: String,
    val price: String,
    val specs: String,
    val store_count: Int,
    val agreement_of_membership: String,
    val icon_info: List<IconInfo>? = null
)
