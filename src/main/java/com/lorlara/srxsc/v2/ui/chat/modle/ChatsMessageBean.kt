/*
 * Chat list entry whose itemType, one of the companion constants, tells the multi-item adapter
 * which layout to use.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

import com.chad.library.adapter.base.entity.MultiItemEntity

class ChatsMessageBean(override val itemType: Int) : MultiItemEntity {
    var content: String? = null
    var time: String? = null
    var isMeSend = 0
    var isRead = 0
    var userId = 0

    override fun toString(): String {
        return "{\"content\":\"$content\",\"time\":\"$time\",\"isMeSend\":$isMeSend,\"isRead\":$isRead,\"userId\":$userId}"
    }

    /**
     * Send types are 10 and 11, receive types 21 to 23, so the values are grouped by direction.
     */
    companion object {
        const val TYPE_SEND_TEXT = 10
        const val TYPE_SEND_PIC = 11
        const val TYPE_RECEIVE_TEXT = 21
        const val TYPE_RECEIVE_PIC = 22
        const val TYPE_RECEIVE_ODER_ONE = 23
    }
}
