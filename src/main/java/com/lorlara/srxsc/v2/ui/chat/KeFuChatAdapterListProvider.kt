/*
 * Supplies a fresh GotoChatAdapter every time this object is invoked as a function.
 */
package com.lorlara.srxsc.v2.ui.chat

object KeFuChatAdapterListProvider: () -> GotoChatAdapter{
    override fun invoke() = GotoChatAdapter()

}
