/*
 * Holds one listed item's fields as an immutable value, with generated equals, hashCode and copy.
 */
package com.lorlara.srxsc.entity

/**
 * reward2 and reward3 are typed Any, so callers must check their runtime type before use.
 */
data class GoodsListBean(
    val id: Int,
    val image: String,
    val create_time: String,
    val list_num: Int,
    val num: Int,
    val point: Int,
    val prize_type: Int, //中奖类型
    val reward1: String,
    val reward2: Any,
    val reward3: Any,
    val reward4: List<Reward4>,
    val sales: Int,
    val sort: Int,
    val stock: String,
    val express_sn: String,
    val type: Int //拍品分类
)
