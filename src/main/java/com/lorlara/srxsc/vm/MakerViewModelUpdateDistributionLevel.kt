/*
 * Calls the parameterless apiService.updateDistributionLevel from a coroutine and returns its
 * untyped response.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.v2.http.apiService

suspend fun updateDistributionLevelBlock(): BaseResponse<Any> {
    return apiService.updateDistributionLevel()
}
