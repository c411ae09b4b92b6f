/*
 * Immutable record for one goods item; every field is nullable and defaults to null, and both
 * prices are held as strings.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class SpecialGood(
    val goods_name: String? = null,
    val id: Int? = null,
    val member_id: Int? = null,
    val image: String? = null,
    val line_price: String? = null,
    val price: String? = null,
    val store_count: Int? = null
)
