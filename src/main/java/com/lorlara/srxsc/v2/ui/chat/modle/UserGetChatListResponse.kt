package com.lorlara.srxsc.v2.ui.chat.modle

import com.lorlara.lib.http.BaseResponse

/**
 * 消息列表：未读总数、系统和物流消息、与各店铺的会话
 */
data class UserGetChatListResponse(
    val data: UserGetChatListBean? = null
) : BaseResponse()

data class UserGetChatListBean(
    val all_no_read_num: Int? = null,
    val system_message_list: SystemMessageList? = null,
    val user_message_list: MutableList<UserMessage>? = null
)
