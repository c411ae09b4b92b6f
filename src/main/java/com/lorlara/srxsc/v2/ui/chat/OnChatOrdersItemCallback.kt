package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.v2.ui.chat.modle.ChatSendOrderBean

/**
 * Receives the ChatSendOrderBean of a tapped goods item in a chat order list.
 */
interface  OnChatOrdersItemCallback {
    /**
     * 商品点击回调
     * @param product 商品信息实体类
     */
    fun goodsItemClick(product: ChatSendOrderBean)
}
