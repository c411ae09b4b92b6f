/*
 * Wraps one NewEvaluateEntity as the data of a BaseResponse.
 */
package com.lorlara.srxsc.v2.ui.comment

import com.lorlara.lib.http.BaseResponse

data class NewEvaluateResponse(
    val data:NewEvaluateEntity? = null
):BaseResponse()
