/*
 * Carries the result of a third-party login: a success flag and the returned code.
 */
package com.lorlara.srxsc.utils

data class ThirdLoginEvent(
    val success: Boolean,
    val code: String
)
