package com.lorlara.srxsc.v2.ui.chat

/** 消息长按弹出菜单的延迟创建工厂。 */
class MyTextPopupWindowFactory(private val activity: KeFuChatActivity) : () -> MyTextPopupWindow {
    /**
     * Builds a new popup bound to the activity on each call.
     */
    override fun invoke(): MyTextPopupWindow = MyTextPopupWindow(activity)
}
