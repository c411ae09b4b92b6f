/*
 * Turns a price value into its shortest plain decimal text.
 */
package com.lorlara.srxsc.v2.ui.search

/**
 * A price without its trailing zeros: "12.00" -> "12", "12.50" -> "12.5"; null or not a number -> "0".
 */
fun setRemovePiont(value: Any?): String =
    value?.toString()?.trim()?.toBigDecimalOrNull()?.stripTrailingZeros()?.let {
        // toPlainString prints 100.00 as "100", not the 1E+2 left by stripTrailingZeros.
        if (it.signum() == 0) "0" else it.toPlainString()
    } ?: "0"
