/*
 * Response wrapper carrying an IntegralReceiveRewardsBean as data, or null when absent.
 */
package com.lorlara.srxsc.v2.ui.score.model

import com.lorlara.lib.http.BaseResponse

data class IntegralReceiveRewardsResponse(
    val data: IntegralReceiveRewardsBean? = null
): BaseResponse()
