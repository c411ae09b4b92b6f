/*
 * Response type carrying UploadUIEntity items, with an empty list as the Kotlin default.
 */
package com.lorlara.srxsc.v2.ui.jubao

import com.lorlara.lib.http.BaseResponse
import com.lorlara.srxsc.entity.order.UploadUIEntity

data class ComplaintEvaluateResponse(
        val uiImageList: MutableList<UploadUIEntity> = ArrayList()
) : BaseResponse()
