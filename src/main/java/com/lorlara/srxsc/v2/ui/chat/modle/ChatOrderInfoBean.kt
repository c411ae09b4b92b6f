/*
 * Holds an order summary whose toString writes JSON-style text, nesting each goods item's own
 * toString through the list's rendering.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class ChatOrderInfoBean(
        var pay_amount: String? = null,
        val deduct_score: Int? = null,
        var goods_info: MutableList<ChatSendOrderBean>? = null,
        var order_id: Int? = null,
        var goods_count: Int? = null,
        val use_money: String? = null
) {
    /**
     * Omits deduct_score and use_money.
     */
    override fun toString(): String {
        return "{\"pay_amount\":\"$pay_amount\",\"goods_info\":$goods_info,\"order_id\":\"$order_id\",\"goods_count\":\"$goods_count\"}"
    }
}
