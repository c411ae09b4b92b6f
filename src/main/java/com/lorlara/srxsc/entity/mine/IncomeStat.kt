/*
 * Day, month and total income figures, each null when not supplied.
 */
package com.lorlara.srxsc.entity.mine

data class IncomeStat(
    val day: Float? = null,
    val month: Float? = null,
    val total: Float? = null
)
