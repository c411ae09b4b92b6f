/*
 * Describes one collected item: image, name, price, type and collect count.
 */
package com.lorlara.srxsc.entity.mine

data class V2CollectionEntity(
    val id: Int? = null,
    val image: String? = null,
    val item_id: Int? = null,
    val item_type: String? = null,
    val price: Int? = null,
    val goods_name: String? = null,
    val is_show: Int? = null,
    val is_self: String? = null,
    val collect_count: Int? = null
) {
    /**
     * This is a body property, so equals, hashCode, copy and toString ignore it, and it starts
     * false.
     */
    var selected = false
}
