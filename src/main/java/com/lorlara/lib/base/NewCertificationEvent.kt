package com.lorlara.lib.base

// 认证证件类型
class NewCertificationEvent(val type: Int)
