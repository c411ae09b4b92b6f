/*
 * Identifies a referenced earlier chat message by id, type and content, and prints it as
 * JSON-style text.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class ReferenceInfoBean(
    /*引用消息id*/
    var reference_chat_id: String? = null,
    //引用内容类型
    var reference_type: String? = null,
    /*引用消息内容*/
    var reference_chat_content: String? = null
) {
    /**
     * All three fields are quoted, so a null one prints as "null".
     */
    override fun toString(): String {
        return "{\"reference_chat_id\":\"$reference_chat_id\",\"reference_type\":\"$reference_type\"," +
                "\"reference_chat_content\":\"$reference_chat_content\"}"
    }
}
