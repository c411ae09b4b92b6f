/*
 * Holds one goods entry of a group listing, with price, end time and the original and current
 * stock counts.
 */
package com.lorlara.srxsc.entity.home

/**
 * end_time is the only var, so it can be changed after construction.
 */
data class GoodsList(
    val id: String,
    val title: String,
    val goods_name: String,
    val image: String,
    val intro: String,
    val goods_id: String,
    val activity_id: String,
    val group_price: String,
    var end_time: Long,
    //原定的库存
    val former_stock_num: Int,
    //当前库存
    val stock_num: Int,
    val type: Int,
    val join_status: Int,
    val join_number: String
) {

}
