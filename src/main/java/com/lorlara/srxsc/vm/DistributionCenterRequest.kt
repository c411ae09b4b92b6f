/*
 * Takes no input; each invoke calls apiService.distributionCenter, the variant without the
 * trailing underscore, returning DistributionCenterBeanBean.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.mine.DistributionCenterBeanBean
import com.lorlara.srxsc.v2.http.apiService

class DistributionCenterRequest {
  suspend fun invoke(): BaseResponse<DistributionCenterBeanBean> = apiService.distributionCenter()
}
