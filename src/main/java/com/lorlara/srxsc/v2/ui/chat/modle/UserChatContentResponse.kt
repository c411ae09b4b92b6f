package com.lorlara.srxsc.v2.ui.chat.modle

import com.lorlara.lib.http.BaseResponse

/**
 * 客服聊天消息
 */

data class UserChatContentResponse(
    val data: List<UserChatContentBean>? = null
) : BaseResponse()
