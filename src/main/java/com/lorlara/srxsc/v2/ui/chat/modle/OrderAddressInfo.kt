package com.lorlara.srxsc.v2.ui.chat.modle

/**
 * Flags like is_sure_address are Int, not Boolean.
 */
data class OrderAddressInfo(
    val pay_amount: String? = null,
    val consignee: String? = null,
    val deduct_score: Int? = null,
    var full_address: String? = null,
    var create_time: Long? = null,
    var can_change_address: Boolean? = null,
    val goods_count: Int? = null,
    val goods_info: List<ChatSendOrderBean>? = null,
    var is_sure_address: Int? = null,
    var is_change_address: Int? = null,
    val mobile: String? = null,
    val order_id: Int? = null,
    val use_money: String? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isChangedAddress: Boolean? = false
}
