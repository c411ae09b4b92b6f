/*
 * Wraps an optional AboutUsEntity payload as a BaseResponse subclass, null by default.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class AboutUsResponse(val data: AboutUsEntity? = null) : BaseResponse()
