/*
 * One receive record, where every field is a nullable String defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.redpacket

data class RedpackReceiveRecordResponseBean(
    val redpack_id : String? = null,
    val money : String? = null,
    val create_time : String? = null,
    val nickname : String? = null,
    val avatar : String? = null
)
