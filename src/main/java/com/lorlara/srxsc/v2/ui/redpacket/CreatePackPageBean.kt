/*
 * Red packet creation limits and cover images, every field nullable and kept as text.
 */
package com.lorlara.srxsc.v2.ui.redpacket

data class CreatePackPageBean(
    val red_pack_cover: List<String>? = null,
    val max_price: String? = null,
    val max_red_pack_num: String? = null,
    val min_price: String? = null,
)
