/*
 * Holds the client_id nested as data in a ChatReceived payload.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

class ChatsData {
    var client_id: String? = null
        private set
}
