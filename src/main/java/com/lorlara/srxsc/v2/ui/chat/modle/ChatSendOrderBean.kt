/*
 * Describes one order goods item; Gson also accepts goods_id for id and price for pay_amount when
 * parsing.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

import com.google.gson.annotations.SerializedName

data class ChatSendOrderBean(
    @SerializedName(value = "id", alternate = ["goods_id"]) var id: Int? = null,
    val order_id: String? = null,
    @SerializedName(value = "pay_amount", alternate = ["price"]) val pay_amount: String? = null,
    val goods_name: String? = null,
    val image: String? = null,
    val spec_key_name: String? = null,
    var goods_type: String? = null,
    var activity_id: String? = null
) {
    /**
     * Writes pay_amount under both pay_amount and price, and omits goods_type and activity_id.
     */
    override fun toString(): String {
        return "{\"id\":\"$id\",\"order_id\":\"$order_id\",\"pay_amount\":\"$pay_amount\",\"price\":\"$pay_amount\",\"goods_name\":\"$goods_name\",\"image\":\"$image\",\"spec_key_name\":\"$spec_key_name\"}"
    }
}
