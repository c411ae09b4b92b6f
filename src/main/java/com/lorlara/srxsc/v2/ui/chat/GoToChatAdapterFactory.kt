/*
 * A singleton no-argument function that returns a new GotoChatAdapter on every call.
 */
package com.lorlara.srxsc.v2.ui.chat

internal object GoToChatAdapterFactory:()->GotoChatAdapter{
    override fun invoke(): GotoChatAdapter {
        return GotoChatAdapter()
    }
}
