/*
 * Binds each EvaluateDefault into a label showing title and e_num separated by two spaces, and
 * mirrors its isSelect flag onto the row's selected state.
 */
package com.lorlara.srxsc.v2.ui.comment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

class NewProductLabelAdapter :
    BaseQuickAdapter<EvaluateDefault, BaseViewHolder>(R.layout.item_comment_product_label_evalute) {
    override fun convert(helper: BaseViewHolder, item: EvaluateDefault) {
        helper.setText(R.id.tvCommentType, "${item.title}  ${item.e_num}")
        helper.itemView.isSelected = item.isSelect
    }
}
