/*
 * isclose is declared outside the constructor, so equals, hashCode, copy and toString leave it
 * out.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

/**
 * One shop conversation of the message list; isclose is the row's drawer state, kept on the client.
 */
data class UserMessage(
    val shop_id: Long? = null,
    val shop_name: String? = null,
    val shop_img: String? = null,
    val content: String? = null,
    val send_time: String? = null,
    val unread: Int? = null,
    val is_disturb: Int? = null,
    val top_sort: Int? = null
) {
    var isclose: Boolean = false
}
