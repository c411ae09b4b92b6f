/*
 * Draws one star icon per StarBean, orange when isStar is true and gray otherwise, so the number
 * of stars shown equals the list size.
 */
package com.lorlara.srxsc.v2.ui.comment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R

class NewProductStarAdapter :
    BaseQuickAdapter<StarBean, BaseViewHolder>(R.layout.item_comment_product_star_evaluate) {
    override fun convert(helper: BaseViewHolder, item: StarBean) {
        helper.setImageResource(
            R.id.imgCommentStar,
            if (item.isStar) R.mipmap.ic_star_big_orange else R.mipmap.ic_star_big_gray
        )
    }
}
