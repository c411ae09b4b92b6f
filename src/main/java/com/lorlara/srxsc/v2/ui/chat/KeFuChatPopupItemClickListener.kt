/*
 * Passes a popup menu click straight to the activity's longItemClick, with both positions in the
 * same order.
 */
package com.lorlara.srxsc.v2.ui.chat

/**
 * 消息长按弹出菜单项点击回调。
 */
class KeFuChatPopupItemClickListener(private val activity: KeFuChatActivity) : OnPopupItemClickListener {

    override fun onItemClick(position: Int, positionPopup: Int) {
        activity.longItemClick(position, positionPopup)
    }
}
