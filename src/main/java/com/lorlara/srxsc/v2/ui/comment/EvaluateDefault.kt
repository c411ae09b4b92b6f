/*
 * Nullable preset evaluation text with a selection flag.
 */
package com.lorlara.srxsc.v2.ui.comment

data class EvaluateDefault(
    val content: String? = null,
    val e_num: Int? = null,
    val evaluate_default_id: Int? = null,
    val title: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelect: Boolean = false
}
