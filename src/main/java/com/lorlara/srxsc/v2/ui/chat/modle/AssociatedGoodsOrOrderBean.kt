/*
 * Gson fills goods_info from either a goods_info or an order_info key.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

import com.google.gson.annotations.SerializedName

data class AssociatedGoodsOrOrderBean(
    @SerializedName(value = "goods_info", alternate = ["order_info"])
    val goods_info: ChatSendOrderBean? = null,
)
