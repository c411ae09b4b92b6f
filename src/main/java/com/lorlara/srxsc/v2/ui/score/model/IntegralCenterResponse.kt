/*
 * Response wrapper whose data holds the score-center payload, or null when absent.
 */
package com.lorlara.srxsc.v2.ui.score.model

import com.lorlara.lib.http.BaseResponse

data class IntegralCenterResponse(
    val data: NewScoreCenterBean? = null
): BaseResponse()
