/*
 * Describes a category sort option for display; canSort defaults to false.
 */
package com.lorlara.srxsc.entity.home

data class CateSortUIEntity(
    val name: String,
    val type: String,
    val canSort: Boolean = false
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it starts
     * ascending.
     */
    var sortAsc = true
}
