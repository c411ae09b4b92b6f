package com.lorlara.lib.base

/**
 * Description: 会员变化事件
 */
class MemberStatusChangeEvent
