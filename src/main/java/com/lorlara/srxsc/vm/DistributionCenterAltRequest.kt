/*
 * Takes no input; each invoke calls apiService.distributionCenter_ and returns its BaseResponse of
 * DistributionCeterBean_.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.DistributionCeterBean_
import com.lorlara.srxsc.v2.http.apiService

class DistributionCenterAltRequest {
  suspend fun invoke(): BaseResponse<DistributionCeterBean_> = apiService.distributionCenter_()
}
