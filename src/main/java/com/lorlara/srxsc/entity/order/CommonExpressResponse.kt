/*
 * A response body whose data holds a nullable list of express entries.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class CommonExpressResponse(
    val data:List<ExpressDataEntity>? = null,
):BaseResponse()
