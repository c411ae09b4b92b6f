package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse

/**
 * <p>
 *  <p><b>Description</b> 购车
 * </p>
 */
data class CartNumberChangeResponse(var cartId: Long, var goodsNumber: Int, val data: MutableList<CartProductEntity>? = null) : BaseResponse()
