/*
 * Wraps the chat list payload under data, with every field nullable and defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

import com.lorlara.lib.http.BaseResponse

data class UserGetChatListResponse(val data: UserGetChatListBean? = null) : BaseResponse()

/**
 * The message tab: unread total, the express and system rows, then the shop conversations.
 */
data class UserGetChatListBean(
    val all_no_read_num: Int? = null,
    val system_message_list: SystemMessageList? = null,
    val user_message_list: MutableList<UserMessage>? = null
)
