package com.lorlara.lib.base

/**
 * Description: 会员中心状态变化事件
 */
class MemberCenterStatusChangeEvent
