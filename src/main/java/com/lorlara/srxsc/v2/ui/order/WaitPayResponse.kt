/*
 * Wraps a WaitPayEntity as the nullable data field of a BaseResponse.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.lib.http.BaseResponse

data class WaitPayResponse(
    val data: WaitPayEntity? = null
) : BaseResponse()
