/*
 * One spec value whose selected flag is the only var, so it can change without copying.
 */
package com.lorlara.srxsc.entity

data class SpecValue(
    val id: Int,
    var selected: Boolean,
    val value: String
)
