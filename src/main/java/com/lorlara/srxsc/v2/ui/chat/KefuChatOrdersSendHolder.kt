/*
 * A row holder that owns the nested goods adapter for one order. A goods row click passes that
 * row's item to whatever callback is set at the time, and does nothing while the callback is null.
 */
package com.lorlara.srxsc.v2.ui.chat

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class KefuChatOrdersSendHolder(
    view: View
) : BaseViewHolder(view) {

    val goodsInfoAdapter = KeFuChatOrdersGoodsInfoAdapter().apply {
        setOnItemClickListener { _, _, position ->
            callback?.goodsItemClick(data[position])
        }
    }

    var callback: OnKeFuChatOrdersItemCallback? = null
}
