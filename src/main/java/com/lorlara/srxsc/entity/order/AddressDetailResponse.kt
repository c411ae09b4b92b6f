/*
 * Pairs BaseResponse with one optional AddressDetailEntity in data, null by default.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class AddressDetailResponse(
    val data: AddressDetailEntity? = null
) : BaseResponse()
