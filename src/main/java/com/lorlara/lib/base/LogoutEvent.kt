package com.lorlara.lib.base

/**
 * Description: 退出事件
 */
class LogoutEvent
