/*
 * Wraps a RechargeCenterModel payload in BaseResponse, with data defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.live.model

import com.lorlara.lib.http.BaseResponse

class RechargeCenterResponse(
    val data: RechargeCenterModel? = null
) : BaseResponse()
