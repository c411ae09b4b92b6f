/*
 * Wraps a single boolean, upData, in a value-equal data class.
 */
package com.lorlara.srxsc.entity

data class LoginUpData(
    val upData: Boolean,
)
