/*
 * Pairs BaseResponse with a mutable list of AddressDetailEntity that is empty by default rather
 * than null.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class AddressListResponse(
    val data: MutableList<AddressDetailEntity> = mutableListOf()
) : BaseResponse()
