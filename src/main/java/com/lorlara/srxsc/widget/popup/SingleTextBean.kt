/*
 * Holds a title and a selected flag that callers can change in place.
 */
package com.lorlara.srxsc.widget.popup

data class SingleTextBean(
    val title: String,
    var selected: Boolean = false
)
