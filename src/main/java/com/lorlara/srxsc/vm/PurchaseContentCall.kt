/*
 * Passes one content string, rather than a map, to purchaseContent and returns the wrapped Reward
 * as received.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.Reward
import com.lorlara.srxsc.v2.http.getApiService

suspend fun purchaseContentBlock(content: String): BaseResponse<Reward> {
    return getApiService().purchaseContent(content)
}
