/*
 * Makes one list row that is either a header string or a nullable hot product.
 */
package com.lorlara.srxsc.v2.ui.shop.bean

import com.chad.library.adapter.base.entity.SectionEntity

data class ShopHotGoodSection(
    override val isHeader : Boolean,
    val header : String,
    val content : ShopHotGood?,

): SectionEntity
