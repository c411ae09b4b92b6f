/*
 * Carries a shop's id, image, name and shop user id, all nullable.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

data class FindCustomerServiceBean(
    val shop_id: Int? = null,
    val shop_img: String? = null,
    val shop_name: String? = null,
    val shop_user_id: Int? = null
)
