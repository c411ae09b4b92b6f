/*
 * Wraps an optional QueryProfileEntity payload on top of BaseResponse.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class QueryProfileResponse(val data: QueryProfileEntity? = null) : BaseResponse()
