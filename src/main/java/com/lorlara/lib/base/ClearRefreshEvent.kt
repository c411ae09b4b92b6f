package com.lorlara.lib.base

/**
 * Description: 清理刷新
 */
class ClearRefreshEvent(
    val isRefresh: Boolean = false
)
