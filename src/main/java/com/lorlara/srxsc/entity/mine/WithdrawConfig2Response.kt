/*
 * Wraps an optional WithdrawConfig_ payload, null by default, in a BaseResponse.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class WithdrawConfig2Response( val data: WithdrawConfig_? = null) : BaseResponse()
