/*
 * Binds each ProductEvaluateDefault into one label row whose single text view reads the item's
 * title, a space, then its e_num.
 */
package com.lorlara.srxsc.v2.ui.comment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.ProductEvaluateDefault

class NewProductDetailLabelAdapter :
    BaseQuickAdapter<ProductEvaluateDefault, BaseViewHolder>(R.layout.item_comment_product_label) {
    override fun convert(helper: BaseViewHolder, item: ProductEvaluateDefault) {
        helper.setText(R.id.tvCommentType, "${item.title} ${item.e_num}")
    }
}
