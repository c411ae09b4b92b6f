/*
 * Holds one category with its name and icon, all nullable.
 */
package com.lorlara.srxsc.entity.home

data class CategoryOneBean(
    val category_id: String? = null,
    val name: String? = null,
    val icon: String? = null,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; starts false.
     */
    var isSelected: Boolean = false
}
