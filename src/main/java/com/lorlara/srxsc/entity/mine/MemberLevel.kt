package com.lorlara.srxsc.entity.mine

/**
 * 会员等级
 */
data class MemberLevel(
    val id: String? = null,
    val special_id: String? = null,
    val background_image: String,
    val name: String? = null,
    val grade: String,
    val price: String? = null,
    val image: String? = null,
    val agreement: String? = null,
    val offline_equity: String? = null,
    val explain: String? = null,
    val project: List<MemberLevel>,
    val goods_list: List<GoodsListBean_>,
    val is_buy: Boolean? = null
)
