/*
 * Pairs a BaseResponse with a nullable ApplyStatusBeanData payload, null by default.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class ApplyStatusBean(val data: ApplyStatusBeanData? = null) : BaseResponse()
