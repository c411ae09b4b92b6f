/*
 * is_pay is an Int, while pay is typed Any, so callers must cast it before use.
 */
package com.lorlara.srxsc.entity

data class OrderPayBean(
    val is_pay: Int,
    val pay: Any
)
