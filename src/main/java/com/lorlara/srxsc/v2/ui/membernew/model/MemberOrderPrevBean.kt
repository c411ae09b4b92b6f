/*
 * Groups card, goods and address details with price, agreement text and ids; all default to null.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class MemberOrderPrevBean(
    val agreement_of_membership: String? = null,
    val is_conform_address: Boolean? = null,
    val card_info: CardInfo? = null,
    val goods_info: GoodsInfo? = null,
    val member_id: Int? = null,
    val price: String? = null,
    val project_id: String? = null,
    val user_address: UserAddress? = null
)
