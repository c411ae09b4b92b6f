/*
 * Parameterless wrapper whose invoke returns the apiService.getAllLabel response, a mutable list
 * of Labels.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.Labels
import com.lorlara.srxsc.v2.http.apiService

class GetAllLabelRequest {
  suspend fun invoke(): BaseResponse<MutableList<Labels>> = apiService.getAllLabel()
}
