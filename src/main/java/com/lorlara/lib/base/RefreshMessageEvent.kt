package com.lorlara.lib.base

// 列表刷新
class RefreshMessageEvent(val type: Int? = 0)
