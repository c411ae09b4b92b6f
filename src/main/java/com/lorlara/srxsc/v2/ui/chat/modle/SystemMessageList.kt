/*
 * Pairs two optional SystemMessage entries; either field may be null.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class SystemMessageList(
    val express_message: SystemMessage? = null,
    val system_message: SystemMessage? = null
)
