/*
 * Holds an optional explain text and an optional list of MemberOrder entries.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class CardBuyRecordBean(
    val explain: String? = null,
    val memberOrders: List<MemberOrder>? = null,
)
