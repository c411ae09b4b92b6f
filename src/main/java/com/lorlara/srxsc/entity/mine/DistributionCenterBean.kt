/*
 * Wraps a nullable distribution-center payload in the shared base response.
 */
package com.lorlara.srxsc.entity.mine

import com.lorlara.lib.http.BaseResponse

data class DistributionCenterBean(
	val data: DistributionCenterBeanBean? = null
) : BaseResponse()
