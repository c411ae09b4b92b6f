/*
 * Event carrying whether a refresh is requested, defaulting to no refresh.
 */
package com.lorlara.lib.base

class WorkClearRefreshEvent(
    val isRefresh:Boolean = false
)
