/*
 * Pairs a nullable count string with a bean list that defaults to an empty, non-null list.
 */
package com.lorlara.srxsc.v2.ui.redpacket

data class ReadyRedpackResponseEntity(

    val no_receive_num: String? = null,
    val data: List<ReadyRedpackResponseBean> = ArrayList()
)
