/*
 * One complaint sub-category; it is Serializable so it can travel inside intent extras.
 */
package com.lorlara.srxsc.v2.ui.jubao

import java.io.Serializable

data class SonsBean(
    val title: String? = null
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelect = false
}
