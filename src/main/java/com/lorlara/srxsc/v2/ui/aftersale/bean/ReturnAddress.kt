/*
 * Holds nullable name, mobile and address strings, each null by default.
 */
package com.lorlara.srxsc.v2.ui.aftersale.bean

data class ReturnAddress(
    val address: String? = null,
    val mobile: String? = null,
    val name: String? = null
)
