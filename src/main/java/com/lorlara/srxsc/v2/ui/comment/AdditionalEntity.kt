/*
 * Nullable data holder for extra text, a display flag and a deletion marker.
 */
package com.lorlara.srxsc.v2.ui.comment

data class AdditionalEntity(
    val content: String? = null,
    val show_switch: Int? = null,
    val deleted_at: Any? = null
)
