package com.lorlara.srxsc.v2.ui.chat.modle

/**
 * Every scalar field is nullable, so a missing key gives null; order_goods_info defaults to an
 * empty list.
 */
data class ConsultingMobileOrdersBean(
    val order_goods_info: List<MobileOrderGoodsInfo> = ArrayList(),
    val order_id: String? = null,
    val order_sn: String? = null,
    val order_status: String? = null,
    val pay_amount: String? = null,
    val score: String? = null,
    val status: String? = null,
)
