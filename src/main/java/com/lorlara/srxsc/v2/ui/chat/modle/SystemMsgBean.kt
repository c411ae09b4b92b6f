/*
 * Holds one system message record; all fields are nullable, defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class SystemMsgBean(
    val content: String? = null,
    val create_time: String? = null,
    val id: Int? = null,
    val message_type: Int? = null,
    val title: String? = null
)
