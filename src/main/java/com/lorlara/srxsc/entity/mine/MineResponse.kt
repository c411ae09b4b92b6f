/*
 * Wraps a MineData payload, which may be null, in BaseResponse.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class MineResponse(
    val data: MineData? = null
) : BaseResponse()
