/*
 * Wraps an optional WithdrawConfig payload, null by default, in a BaseResponse.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class WithdrawConfigResponse(val data:WithdrawConfig? = null) : BaseResponse()
