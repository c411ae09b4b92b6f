/*
 * Renders message rows with title, content and a formatted time.
 */
package com.lorlara.srxsc.adapter.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.MessageListBean
import com.lorlara.srxsc.utils.Tools

class MessageAdapter : BaseQuickAdapter<MessageListBean, BaseViewHolder>(R.layout.item_message_list) {
    override fun convert(helper: BaseViewHolder, item: MessageListBean) {
        // create_time is scaled by 1000 before formatting, e.g. 1700000000 becomes 1700000000000.
        helper.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvContent, item.content)
            .setText(R.id.tvTime, Tools.stampToDate2(item.create_time * 1000))
    }

}
