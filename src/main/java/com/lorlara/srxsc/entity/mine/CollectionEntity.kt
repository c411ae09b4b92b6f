/*
 * Describes one collection item with nullable fields, a required is_show flag and mutable
 * selection state.
 */
package com.lorlara.srxsc.entity.mine

data class CollectionEntity(val id: Int? = null,
                            val image: String? = null,
                            val item_id: Int? = null,
                            val item_type: String? = null,
                            val market_price: String? = null,
                            val price: String? = null,
                            val createtime_text: String? = null,
                            val title: String? = null,
                            val is_show: Boolean) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and each instance
     * starts unselected.
     */
    var selected = false
}
