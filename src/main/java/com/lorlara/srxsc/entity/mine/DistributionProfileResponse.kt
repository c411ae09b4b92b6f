/*
 * Wraps an optional DistributionProfileEntity payload in the shared BaseResponse envelope.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class DistributionProfileResponse(
    val data: DistributionProfileEntity? = null
) : BaseResponse()
