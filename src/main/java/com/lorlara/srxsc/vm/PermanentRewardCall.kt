/*
 * Takes no parameters, unlike the other wrappers here, and returns permanentReward's single
 * wrapped bean unchanged.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.PermanentRewardBean
import com.lorlara.srxsc.v2.http.getApiService

suspend fun permanentRewardBlock(): BaseResponse<PermanentRewardBean> {
    return getApiService().permanentReward()
}
