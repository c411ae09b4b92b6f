/*
 * Response envelope carrying a nullable DistributionEntity as its data field.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class DistributionResponse(
    val data: DistributionEntity? = null
) : BaseResponse()
