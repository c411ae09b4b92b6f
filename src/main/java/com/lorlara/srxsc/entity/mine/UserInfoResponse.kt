/*
 * Wraps a user profile as the data payload of a BaseResponse.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class UserInfoResponse(
    val data: UserInfoEntity? = null
) : BaseResponse()
