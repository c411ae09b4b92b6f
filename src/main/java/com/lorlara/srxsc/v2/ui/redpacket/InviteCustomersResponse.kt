/*
 * Wraps an optional InviteCustomersBean payload with the shared BaseResponse fields; it stays null
 * when absent.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import com.lorlara.lib.http.BaseResponse

data class InviteCustomersResponse(

    val data: InviteCustomersBean?=null
) : BaseResponse()
