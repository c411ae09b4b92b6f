/*
 * Wraps one optional ScoreSettelEntity whose data field defaults to null.
 */
package com.lorlara.srxsc.v2.ui.score.model

import com.lorlara.lib.http.BaseResponse

data class ScoreSettelResponse(
    val data: ScoreSettelEntity? = null
) : BaseResponse()
