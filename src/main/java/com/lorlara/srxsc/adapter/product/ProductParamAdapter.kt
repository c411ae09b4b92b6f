/*
 * Binds a product parameter row, showing a BasicInfo title beside its description.
 */
package com.lorlara.srxsc.adapter.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.BasicInfo

class ProductParamAdapter :
    BaseQuickAdapter<BasicInfo, BaseViewHolder>(R.layout.item_product_param) {

    override fun convert(holder: BaseViewHolder, item: BasicInfo) {
        holder
            .setText(R.id.tvTitle, item.title)
            .setText(R.id.tvDesc, item.desc)
    }
}
