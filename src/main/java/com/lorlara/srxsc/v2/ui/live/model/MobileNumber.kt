/*
 * Pairs an optional number string with a mutable selection flag.
 */
package com.lorlara.srxsc.v2.ui.live.model

data class MobileNumber(
    val name: String? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelected: Boolean = false
}
