/*
 * Response carrying a nullable address list; the screen reads only its first entry.
 */
package com.lorlara.srxsc.v2.ui.address

import com.lorlara.lib.http.BaseResponse

data class ChangeAddressInfoResponse(val data: List<ChangeAddressBean>? = null) :
    BaseResponse()
