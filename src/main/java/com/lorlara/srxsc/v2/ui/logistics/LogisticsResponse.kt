/*
 * Wraps a LogisticsBean as the data of a BaseResponse reply.
 */
package com.lorlara.srxsc.v2.ui.logistics

import com.lorlara.lib.http.BaseResponse

data class LogisticsResponse(
    val data: LogisticsBean ? = null
):BaseResponse()
