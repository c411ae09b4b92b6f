/*
 * Extends BaseResponse with a nullable data field holding a UserCodeEntity.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class UserCodeResponse(
    val data:UserCodeEntity? = null
):BaseResponse()
