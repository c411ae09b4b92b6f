package com.lorlara.srxsc.vm

import com.lorlara.srxsc.v2.http.getApiService

/**
 * 消息列表
 */
suspend fun messageListBlock(type: String) = getApiService().messageList(type)
