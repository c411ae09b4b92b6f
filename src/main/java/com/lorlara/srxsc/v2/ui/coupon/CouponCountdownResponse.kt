/*
 * Response wrapper whose data is a nullable Long, null by default.
 */
package com.lorlara.srxsc.v2.ui.coupon

import com.lorlara.lib.http.BaseResponse

data class CouponCountdownResponse(val data: Long? = null) : BaseResponse()
