package com.lorlara.lib.base

/**
 * Description: 完成
 */
class NewFinishEvent(val content: String? = null)
