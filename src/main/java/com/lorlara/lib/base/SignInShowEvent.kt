/*
 * Event carrying a refresh flag that defaults to false when omitted.
 */
package com.lorlara.lib.base

class SignInShowEvent(
    val isRefresh: Boolean = false
)
