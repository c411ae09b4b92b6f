/*
 * Holds one shop entry from the search results, with its goods list and display texts.
 */
package com.lorlara.srxsc.v2.ui.search

data class ShopSearchData(
    val gender_text: String,
    val goods: MutableList<Good>,
    val is_self: String,
    val is_self_text: String,
    val shop_id: Long,
    val shop_img: String,
    val shop_name: String,
    val source_type_text: String,
    val status_text: String
)
