/*
 * Extends BaseResponse with a data payload of type HomeCateEntity, which defaults to null.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

data class HomeCateResponse(val data: HomeCateEntity? = null) : BaseResponse()
