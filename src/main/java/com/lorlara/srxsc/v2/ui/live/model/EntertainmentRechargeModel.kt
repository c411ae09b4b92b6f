package com.lorlara.srxsc.v2.ui.live.model

/**
 * All fields are nullable with null defaults; callers must handle any section being absent.
 */
data class EntertainmentRechargeModel(
    val charge_desc: String? = null,
    val video_goods: VideoGoods? = null,
    val video_goods_list: List<VideoGoodsBean>? = null,
    val warm_reminder: String? = null
)
