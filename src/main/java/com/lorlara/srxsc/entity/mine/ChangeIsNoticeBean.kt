/*
 * Wraps a nullable ChangeIsNoticeChildBean as this response's data payload.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class ChangeIsNoticeBean(val data: ChangeIsNoticeChildBean? = null) : BaseResponse()
