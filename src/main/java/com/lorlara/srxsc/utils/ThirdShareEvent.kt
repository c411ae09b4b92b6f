/*
 * Carries the outcome of a third-party share: a success flag and a message.
 */
package com.lorlara.srxsc.utils

data class ThirdShareEvent(
    val success: Boolean,
    val msg: String
)
