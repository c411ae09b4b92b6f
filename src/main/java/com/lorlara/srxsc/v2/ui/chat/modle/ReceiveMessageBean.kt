/*
 * Describes one received chat message, with its shop and sender fields plus an optional
 * ReceiveData payload, and prints it as JSON-style text.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class ReceiveMessageBean(
    var id: String? = null,
    var shop_id: String? = null,
    var shop_user_id: String? = null,
    var shop_name: String? = null,
    var user_id: String? = null,
    var msg_type: String? = null,
    var nickname: String? = null,//用户昵称
    var avatar: String? = null,
    var content: String? = null,
    val message: String? = null,
    var data: ReceiveData? = null
) {
    /**
     * shop_name and message are not written; data is embedded unquoted through
     * ReceiveData.toString, while the other null fields print as "null" inside quotes.
     */
    override fun toString(): String {
        return "{\"id\":\"$id\",\"shop_id\":\"$shop_id\",\"shop_user_id\":\"$shop_user_id\"," +
                "\"user_id\":\"$user_id\",\"msg_type\":\"$msg_type\",\"nickname\":\"$nickname\"," +
                "\"avatar\":\"$avatar\",\"content\":\"$content\",\"data\":$data}"
    }
}
