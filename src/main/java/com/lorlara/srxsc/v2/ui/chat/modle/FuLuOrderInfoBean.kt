/*
 * Holds mutable, nullable order fields (goods, mobile, payment, recharge and status), all as
 * strings, and renders them as JSON-shaped text.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class FuLuOrderInfoBean(
    var create_time: String? = null,
    var goods_image: String? = null,
    var goods_name: String? = null,
    var mobile: String? = null,
    var order_id: String? = null,
    var pay_amount: String? = null,
    var pay_sn: String? = null,
    var recharge_status: String? = null,
    var recharge_type: String? = null,
    var score: String? = null,
    var status: String? = null
) {
    /**
     * Every value is wrapped in quotes as a string, so a null field prints as the text null inside
     * quotes, e.g. "mobile":"null".
     */
    override fun toString(): String {
        return "{\"create_time\":\"$create_time\",\"goods_image\":\"$goods_image\",\"goods_name\":\"$goods_name\",\"mobile\":\"$mobile\",\"order_id\":\"$order_id\",\"pay_amount\":\"$pay_amount\",\"pay_sn\":\"$pay_sn\",\"recharge_status\":\"$recharge_status\",\"recharge_type\":\"$recharge_type\",\"score\":\"$score\",\"status\":\"$status\"}"
    }
}
