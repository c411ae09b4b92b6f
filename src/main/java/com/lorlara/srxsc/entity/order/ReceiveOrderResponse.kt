/*
 * Extends BaseResponse with a mutable integer uiPosition that defaults to zero.
 */
package com.lorlara.srxsc.entity.order

import com.lorlara.lib.http.BaseResponse

class ReceiveOrderResponse : BaseResponse() {
    var uiPosition: Int = 0
}
