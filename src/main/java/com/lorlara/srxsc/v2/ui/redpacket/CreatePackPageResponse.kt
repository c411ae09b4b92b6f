/*
 * Server response wrapping the red packet creation settings in a nullable data field.
 */
package com.lorlara.srxsc.v2.ui.redpacket

import com.lorlara.lib.http.BaseResponse

data class CreatePackPageResponse(
    val data: CreatePackPageBean? = null
) : BaseResponse()
