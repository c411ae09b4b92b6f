/*
 * Value holder of three nullable strings, each null when absent, compared by data-class equality.
 */
package com.lorlara.srxsc.v2.ui.redpacket

data class InviteQRGallery(

    val invite_qrcode_bg: String?=null,
    val invite_mobile:String?=null,
    val qr_code: String?=null
)
