/*
 * Subclass of BaseResponse whose only field of its own is a list of strings named data.
 */
package com.lorlara.srxsc.entity

import com.lorlara.lib.http.BaseResponse

data class HostSearchList(
    val data: List<String>
) : BaseResponse()
