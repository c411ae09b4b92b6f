/*
 * Response wrapper whose data holds the order preview, or null when absent.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class OrderPreviewResponse(
    val data: OrderPreviewEntity? = null
) : BaseResponse()
