/*
 * Wraps a ReferrerEntity payload in BaseResponse; data stays null unless the parsed input supplies
 * it.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class ReferrerResponse(

    val data: ReferrerEntity? = null

) : BaseResponse()
