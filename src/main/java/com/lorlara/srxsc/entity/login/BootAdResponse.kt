/*
 * Pairs the shared BaseResponse envelope with an optional BannerEntity payload.
 */
package com.lorlara.srxsc.entity.login

import com.lorlara.lib.http.BaseResponse
import com.lorlara.srxsc.entity.home.BannerEntity

data class BootAdResponse(
    val data: BannerEntity? = null
) : BaseResponse()
