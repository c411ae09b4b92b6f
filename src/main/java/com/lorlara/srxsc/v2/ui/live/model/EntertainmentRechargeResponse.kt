/*
 * Carries an optional EntertainmentRechargeModel as data inside the shared BaseResponse type.
 */
package com.lorlara.srxsc.v2.ui.live.model

import com.lorlara.lib.http.BaseResponse

data class EntertainmentRechargeResponse(val data: EntertainmentRechargeModel? = null):BaseResponse()
