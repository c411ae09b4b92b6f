/*
 * Wraps an optional MemberCenterOpenBean payload, null by default, in a BaseResponse subclass.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

import com.lorlara.lib.http.BaseResponse

data class MemberCenterOpenResponse(
    val data: MemberCenterOpenBean? = null
):BaseResponse()
