/*
 * Holds a goods-list adapter whose item clicks are passed to an optional callback along with the
 * tapped GoodsExpressInfo.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.v2.ui.chat.modle.GoodsExpressInfo

class NewLogisticsViewHolder(view: View) : BaseViewHolder(view) {

    var callback: OnLogisticsItemCallback? = null

    val goodsInfoAdapter: LogisticsGoodsInfoAdapter

    init {
        goodsInfoAdapter = LogisticsGoodsInfoAdapter()
        goodsInfoAdapter.setOnItemClickListener { _, _, position ->
            val goodsInfo: GoodsExpressInfo = goodsInfoAdapter.data[position]
            // The callback is read at click time, so it can be set after construction; while it is
            // null, clicks are ignored.
            callback?.goodsItemClick(goodsInfo)
        }
    }
}
