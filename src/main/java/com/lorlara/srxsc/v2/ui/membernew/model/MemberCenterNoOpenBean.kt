/*
 * Holds icon and special-goods lists plus card image, explanation, member price and membership
 * flag; every field is nullable, so the no-argument constructor works.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class MemberCenterNoOpenBean(
    val card_face_img: String? = null,
    val explain: String? = null,
    val icon_info: List<IconInfo>? = null,
    val is_member: Boolean? = null,
    val member_price: String? = null,
    val special_goods: List<SpecialGood>? = null
)
