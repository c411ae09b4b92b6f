/*
 * Holds one summary entry for a message source; every field is nullable and defaults to null, so
 * any subset may be supplied.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class SystemMessage(
    val content: String? = null,
    val id: Int? = null,
    val msg_type: String? = null,
    val send_time: String? = null,
    val shop_img: String? = null,
    val shop_name: String? = null,
    val type: String? = null,
    val unread: Int? = null,
    val is_disturb: Int? = null
)
