package com.lorlara.srxsc.v2.ui.jubao

import com.lorlara.lib.http.BaseResponse

/**
 * Category list for the complaint page; data may be null, which clears the adapter.
 */
data class ComplaintCategoryResponse(
    val data: List<ComplaintCategoryBean>? = null
) : BaseResponse()
