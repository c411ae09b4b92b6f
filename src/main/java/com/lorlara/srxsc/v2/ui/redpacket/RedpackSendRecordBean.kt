/*
 * Holds one sent red packet record's id, title, price and creation time.
 */
package com.lorlara.srxsc.v2.ui.redpacket

data class RedpackSendRecordBean(
    val redpack_id:String? = null,
    val red_pack_title:String? = null,
    val red_pack_price:String? = null,
    val create_time:String? = null
)
