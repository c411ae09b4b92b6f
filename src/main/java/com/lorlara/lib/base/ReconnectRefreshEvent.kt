/*
 * Event carrying a refresh flag that defaults to false when omitted.
 */
package com.lorlara.lib.base

class ReconnectRefreshEvent(
    val isRefresh: Boolean = false
)
