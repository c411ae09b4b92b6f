/*
 * A stateless singleton passed to the order popup, and calling it does nothing.
 */
package com.lorlara.srxsc.v2.ui.chat

/**
 * 订单选择弹窗的空回调（当前无后续逻辑）。
 */
object KeFuOrdersSendDismissAction : () -> Unit {
    override fun invoke() {}
}
