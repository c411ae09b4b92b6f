/*
 * BaseResponse carrying guide entries, an empty mutable list when none are given.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class GuideListResponse(
    val data: MutableList<GuideListEntity> = mutableListOf()
) : BaseResponse()
