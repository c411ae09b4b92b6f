/*
 * Response whose data holds the available and unavailable address lists.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class NewVipAddressListResponse(val data: NewVipAddressBean) : BaseResponse()
