/*
 * Hands the caller's parameter map straight to myReward and returns the wrapped reward list
 * without inspecting it.
 */
package com.lorlara.srxsc.vm

import com.raltazo.mvvm.network.BaseResponse
import com.lorlara.srxsc.entity.MyRewardBean
import com.lorlara.srxsc.v2.http.getApiService

suspend fun myRewardBlock(map: HashMap<String, Any>): BaseResponse<MutableList<MyRewardBean>> {
    return getApiService().myReward(map)
}
