package com.lorlara.srxsc.v2.ui.chat.modle

/**
 * 与一个店铺的会话：最后一条消息、未读数、置顶和免打扰
 */
data class UserMessage(
    val shop_id: Long? = null,
    val shop_name: String? = null,
    val shop_img: String? = null,
    val content: String? = null,
    val send_time: String? = null,
    val unread: Int? = null,
    val top_sort: Int? = null,
    val is_disturb: Int? = null
) {
    var isclose = false
}
