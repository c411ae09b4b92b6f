/*
 * Response type whose only payload is an optional string field named data.
 */
package com.lorlara.srxsc.v2.ui.comment

import com.lorlara.lib.http.BaseResponse

data class ResponDataBean(val data: String? = null) : BaseResponse()
