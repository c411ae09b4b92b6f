package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

/**
 * 首页实体
 */
data class HomeResponse(val data: HomeEntity? = null) : BaseResponse()
