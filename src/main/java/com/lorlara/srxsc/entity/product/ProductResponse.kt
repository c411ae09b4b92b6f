package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse

/**
 * <pre>
 *     desc  :获取商品信息的接口返回结构。
 * </pre>
 */
data class ProductResponse(val data: ProductEntity?=null) : BaseResponse()
