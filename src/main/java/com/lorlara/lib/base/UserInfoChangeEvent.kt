package com.lorlara.lib.base

/**
 * Description: 用户信息变化
 */
class UserInfoChangeEvent
