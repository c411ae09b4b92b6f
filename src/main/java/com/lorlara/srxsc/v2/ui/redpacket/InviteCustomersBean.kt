/*
 * Invite page data: backgrounds, phone, QR code, red packet count and share fields, all nullable,
 * with is_open as an integer.
 */
package com.lorlara.srxsc.v2.ui.redpacket

data class InviteCustomersBean(
    val invite_bg: List<String>? = null,
    val invite_mobile: String? = null,
    val is_open : Int? = null,
    val qr_code: String? = null,
    val red_pack_num: String? = null,
    val share_title: String? = null,
    val share_image: String? = null,
    val share_url: String? = null
)
