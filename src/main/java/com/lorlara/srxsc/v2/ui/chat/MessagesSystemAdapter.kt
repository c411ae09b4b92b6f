/*
 * Binds each system message into an item_messages_system row and supports paged loading through
 * the load-more module that the hosting activity drives.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.chat.modle.SystemMsgBean

class MessagesSystemAdapter : BaseQuickAdapter<SystemMsgBean, BaseViewHolder>(R.layout.item_messages_system), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: SystemMsgBean) {

        helper.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvTime, item.create_time)
            .setText(R.id.tvContent, item.content)

        // Message types 2 and 3 share one label icon; every other type, including any unknown
        // value, falls back to the other icon.
        val msgLabelIcon = when(item.message_type) {
            3, 2 -> R.mipmap.ic_fqtk
            else -> R.mipmap.ic_cqk
        }
        helper.setImageResource(R.id.imgLabel, msgLabelIcon)
    }

}
