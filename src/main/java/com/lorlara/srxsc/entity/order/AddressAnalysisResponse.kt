/*
 * Carries an optional AddressAnalysisEntity as the data payload of a BaseResponse.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

data class AddressAnalysisResponse(val data: AddressAnalysisEntity? = null) : BaseResponse()
