/*
 * Nullable red-packet fields that serve as a multi-type list item whose type starts as TYPE_DATA.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ReadyRedpackResponseBean(

    val redpack_id: String?=null,
    val red_pack_num: String?=null,
    val create_time: String?=null,
    val less_time: Long?=null,
    val receive_num: String?=null,
    val red_pack_title: String?=null,
    val red_pack_cover: String?=null,
    val share_mp_url: String?=null
) : MultiItemEntity {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; set it to TYPE_ADD
     * to use the create layout.
     */
    override var itemType: Int = TYPE_DATA

    companion object {
        val TYPE_DATA = 0
        val TYPE_ADD = 1
    }
}
