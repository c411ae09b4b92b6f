/*
 * Adds an optional UserInfo payload to the shared BaseResponse envelope.
 */
package com.lorlara.srxsc.entity.login

import com.lorlara.lib.http.BaseResponse

data class LoginResponse(
    val data: UserInfo? = null
) : BaseResponse()
