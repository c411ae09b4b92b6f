/*
 * Holds the long-press menu titles, and each title's index becomes its menu item id.
 */
package com.lorlara.srxsc.v2.ui.chat.location

import android.content.Context

/**
 * 聊天消息长按菜单的选项，顺序即回调的位置：0 引用、1 举报、2 删除、3 复制。
 */
class ChatPromptViewManager(val context: Context) {
    val items = arrayOf("引用", "举报", "删除", "复制")
}
