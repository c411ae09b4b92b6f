/*
 * A goods category with optional cate_id and name, both defaulting to null.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

data class GoodsCategory(val cate_id: Int? = null, val name: String? = null)
