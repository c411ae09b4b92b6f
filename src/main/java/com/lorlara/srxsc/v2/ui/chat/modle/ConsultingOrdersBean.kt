package com.lorlara.srxsc.v2.ui.chat.modle

/**
 * order_id is an Int here, unlike the String in ConsultingMobileOrdersBean; goods default to an
 * empty list.
 */
data class ConsultingOrdersBean(
    val order_id: Int? = null,
    val order_sn: String? = null,
    val order_status: String? = null,
    val shipping_status: String? = null,
    val pay_status: String? = null,
    val pay_amount: String? = null,
    val status: String? = null,
    val order_goods_info: List<ChatSendOrderBean> = ArrayList(),
)
