/*
 * Carries shop and user details, rendering selected fields as JSON-style text.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class ChatTransferBean(
    val shop_id: Int? = null,
    val shop_name: String? = null,
    val shop_img: String? = null,
    var avatar: String? = null,
    val chat_status: Int? = null,
    var nickname: String? = null,
    var shop_user_id: Int? = null,
) {
    /**
     * Ints are written unquoted; shop_name and chat_status are left out.
     */
    override fun toString(): String {
        return "{\"shop_id\":$shop_id,\"nickname\":\"$nickname\",\"shop_img\":\"$shop_img\",\"avatar\":\"$avatar\",\"shop_user_id\":$shop_user_id}"
    }
}
