/*
 * Extends BaseResponse with a single optional MemberCenterNoOpenBean payload named data.
 */
package com.lorlara.srxsc.v2.ui.membernew.model

import com.lorlara.lib.http.BaseResponse

data class MemberCenterNoOpenResponse(
    val data: MemberCenterNoOpenBean? = null
) : BaseResponse()
