/*
 * Subclasses the JPush library's common service without adding any behavior.
 */
package com.lorlara.srxsc.service

import cn.jpush.android.service.JCommonService

class CustomPushService : JCommonService()
