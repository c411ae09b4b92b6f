/*
 * Wraps a CCSettingBean payload in a BaseResponse, with data null when absent.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

import com.lorlara.lib.http.BaseResponse

data class CustomChatSettingResponse(
    val data: CCSettingBean? = null
) : BaseResponse()
