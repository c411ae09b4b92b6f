/*
 * Wraps a MobileGetWayModel payload in BaseResponse, with data defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.live.model

import com.lorlara.lib.http.BaseResponse

class MobileGetWayResponse(val data: MobileGetWayModel? = null) : BaseResponse()
