/*
 * Wraps a single nullable string payload in the shared BaseResponse shape.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

data class NoticeResponse(val data: String? = null) : BaseResponse()
