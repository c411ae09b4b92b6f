/*
 * Owns one goods adapter per order row, created with the holder; its item clicks pass the clicked
 * goods item to whatever callback is set at that moment, and do nothing while it is null.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ChatOrdersSendHolder(view: View) : BaseViewHolder(view) {
    private val adapter = ChatOrdersGoodsInfoAdapter().apply {
        setOnItemClickListener { _, _, position ->
            callback?.goodsItemClick(data[position])
        }
    }
    val goodsInfoAdapter: ChatOrdersGoodsInfoAdapter
        get() = adapter
    var callback: OnChatOrdersItemCallback? = null

}
