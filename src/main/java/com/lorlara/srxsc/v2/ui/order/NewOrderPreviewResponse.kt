/*
 * Adds an order preview payload, null by default, to BaseResponse.
 */
package com.lorlara.srxsc.v2.ui.order

import com.lorlara.lib.http.BaseResponse

data class NewOrderPreviewResponse(val data: NewOrderPreviewEntity? = null) : BaseResponse()
