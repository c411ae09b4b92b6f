/*
 * Response wrapper holding top-level category entries; the list defaults to empty.
 */
package com.lorlara.srxsc.entity.home

import com.lorlara.lib.http.BaseResponse

data class CategoryAllResponse(val data: MutableList<CategoryTopEntity> = mutableListOf()) :
    BaseResponse()
