/*
 * Bundles Month, Today and Yesterday values, and any of them may be null.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

data class IncomeStat(
    val month: Month? = null,
    val today: Today? = null,
    val yesterday: Yesterday? = null
)
