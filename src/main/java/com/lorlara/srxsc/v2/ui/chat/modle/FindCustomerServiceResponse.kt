/*
 * Wraps one nullable FindCustomerServiceBean as the data of a BaseResponse.
 */
package com.lorlara.srxsc.v2.ui.chat.modle

import com.lorlara.lib.http.BaseResponse

data class FindCustomerServiceResponse(
    val `data`: FindCustomerServiceBean? =null
) : BaseResponse()
