/*
 * Holds a received message's type, text and data, read-only outside.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

class ChatReceived {
    var data: ChatsData? = null
        private set
    var message: String? = null
        private set
    var msg_type: String? = null
        private set
}
