/*
 * Same shape as LoginResponse: a BaseResponse envelope with an optional UserInfo payload.
 */
package com.lorlara.srxsc.entity.login

import com.lorlara.lib.http.BaseResponse

data class ThirdLoginResponse(
    val data: UserInfo? = null
) : BaseResponse()
