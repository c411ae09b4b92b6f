/*
 * Binds each SystemMessage to a chat list row showing the shop name, content, send time and a
 * round avatar. The unread indicator is either a number or a plain red dot, chosen by is_disturb.
 */
package com.lorlara.srxsc.v2.ui.chat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.lorlara.srxsc.v2.ui.chat.modle.SystemMessage

class ChatMessageTopAdapter :
    BaseQuickAdapter<SystemMessage, BaseViewHolder>(R.layout.item_chat_message_top), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: SystemMessage) {
        helper.apply {
            setText(R.id.tvChatName, item.shop_name)
            setText(R.id.tvChatContent, item.content)
            setText(R.id.tvChatTime, item.send_time)
            // Only counts above 999 become "99+"; for example 1200 shows "99+" and 150 shows
            // "150".
            setText(R.id.tvChatNum, if ((item.unread ?: 0) > 999) "99+" else item.unread.toString())
            // Hides the divider on the last row.
            setGone(
                R.id.chatLine,
                layoutPosition == itemCount - 1
            )
            // With unread messages, is_disturb 1 hides the number and shows the dot, and
            // is_disturb 0 does the reverse; for example, unread 5 with is_disturb 1 shows only
            // the dot.
            setGone(
                R.id.tvChatNum, item.unread == 0 || item.is_disturb == 1
            )
            setGone(
                R.id.tvChatRedPoint, item.unread == 0 || item.is_disturb == 0
            )

            ImageUtils.loadCircleImage(
                context,
                getView(R.id.imgChatHead),
                item.shop_img ?: ""
            )
        }
    }
}
