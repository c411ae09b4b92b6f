/*
 * Carries the title, share URL and icon bitmap used to share a red packet.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import android.graphics.Bitmap

data class ShareRedpackResponseBean(
    val red_pack_title:String,
    val share_mp_url:String,
    val icon: Bitmap
)
