package com.lorlara.lib.base

/**
 * Description: 邀请客户状态改变事件
 */
class InviteCustomersStatusChangeEvent
