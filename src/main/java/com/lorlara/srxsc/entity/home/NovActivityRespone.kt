/*
 * Response carrying a single optional NovActivityBean payload, which defaults to null.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

data class NovActivityRespone(
    val data: NovActivityBean? = null
) : BaseResponse()
