/*
 * Response wrapper for navigation entries; unlike CategoryAllResponse, the list defaults to null.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

data class CategoryByIdResponse(val data: MutableList<NavigationEntity>? = null) : BaseResponse()
