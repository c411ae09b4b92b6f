/*
 * Wraps an optional ReadyRedpackResponseEntity payload with the BaseResponse fields; it stays null
 * when absent.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import com.lorlara.lib.http.BaseResponse

data class ReadyRedpackResponse(

    val data: ReadyRedpackResponseEntity? = null

) : BaseResponse()
