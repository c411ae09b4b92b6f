/*
 * Response carrying a nullable list of CartProductEntity items in data.
 */
package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse

data class CartSpecificationResponse(
    val data: List<CartProductEntity>? = null
) : BaseResponse()
