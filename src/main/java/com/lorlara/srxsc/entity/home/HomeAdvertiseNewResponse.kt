/*
 * Wraps a HomeAdvertiseNew as the data payload of a BaseResponse.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

/**
 * data defaults to null when no payload is given.
 */
data class HomeAdvertiseNewResponse(
    val data: HomeAdvertiseNew? = null
) : BaseResponse()
