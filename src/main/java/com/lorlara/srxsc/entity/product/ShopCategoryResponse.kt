package com.lorlara.srxsc.entity.product

import com.lorlara.lib.http.BaseResponse

/**
 * <pre>
 *     desc  : 分类列表接口返回结构
 * </pre>
 */
data class ShopCategoryResponse(val data: MutableList<ShopCategoryEntity> = ArrayList()) : BaseResponse()
