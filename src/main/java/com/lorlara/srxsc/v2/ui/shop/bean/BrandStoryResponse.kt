/*
 * Pairs a non-null BrandStoryBean with whatever BaseResponse contributes to the response.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

import com.lorlara.lib.http.BaseResponse

data class BrandStoryResponse(
    val data: BrandStoryBean
) : BaseResponse()
