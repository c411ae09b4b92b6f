/*
 * Requests one page of SlaveAgentBean items through apiService.slaveAgent, passing the page number
 * through as given.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.SlaveAgentBean
import com.lorlara.srxsc.v2.http.apiService

suspend fun slaveAgentBlock(page: Int): BaseResponse<MutableList<SlaveAgentBean>> {
    return apiService.slaveAgent(page)
}
