package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.v2.ui.chat.modle.MobileOrderGoodsInfo

/**
 * Receives the MobileOrderGoodsInfo of a goods item tapped in an order list.
 */
interface  OnKeFuChatOrdersItemCallback {
    fun goodsItemClick(product: MobileOrderGoodsInfo)
}
