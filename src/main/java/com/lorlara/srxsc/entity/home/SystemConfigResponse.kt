/*
 * Response wrapper carrying the system configuration as its nullable data payload.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

data class SystemConfigResponse(val data: SystemConfigEntity? = null) : BaseResponse()
