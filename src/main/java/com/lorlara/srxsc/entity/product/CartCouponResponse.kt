package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse

/**
 * <p>
 *  <p><b>Description</b> 购物车选择优惠券接口
 * </p>
 */
data class CartCouponResponse(var cart_id: Long, var goods_num: Int, var item_id: String,val data: CartCouponEntity? = null) : BaseResponse()
