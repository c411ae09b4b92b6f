/*
 * One cover choice; isSelected sits in the body, so equals and copy ignore it.
 */
package com.lorlara.srxsc.v2.ui.redpacket

data class RedPackCoverGallery(
    val pack_cover_bg: String? = null,
    val pack_cover_title: String? = null
){
    var isSelected = false
}
