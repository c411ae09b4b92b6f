/*
 * Response wrapper carrying version info as its nullable data payload.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

data class VersionResponse(val data: VersionEntity? = null) : BaseResponse()
