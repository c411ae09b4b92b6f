package com.lorlara.srxsc.v2.ui.chat

import com.lorlara.srxsc.v2.ui.chat.modle.GoodsExpressInfo

/**
 * Receives the GoodsExpressInfo of a tapped logistics goods item; NewLogisticsViewHolder calls it.
 */
interface  OnLogisticsItemCallback {
    fun goodsItemClick(product: GoodsExpressInfo)
}
