package com.lorlara.lib.base

/**
 * Description: 登录 token 失效事件
 */
class LoginTokenInvalidEvent(
    val tokenInvalid: Boolean = true
)
