package com.lorlara.lib.base

/**
 * Description: 聊天消息总数更新
 */
class ChatMessageAllNum(
    val isRefresh: Boolean = false
)
