/*
 * Binds a product comment row: the commenter's nickname, the comment text, and a circular avatar.
 */
package com.lorlara.srxsc.adapter.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.entity.product.ProductCommentEntity
import com.lorlara.srxsc.utils.ImageUtils

class ProductCommentAdapter :
    BaseQuickAdapter<ProductCommentEntity, BaseViewHolder>(R.layout.item_product_comment) {

    override fun convert(holder: BaseViewHolder, item: ProductCommentEntity) {
        // When user is null, the nickname text is set to null rather than skipped.
        holder
            .setText(R.id.tvCommentName, item.user?.nickname)
            .setText(R.id.tvCommentContent, item.content)

        // A missing user or avatar loads an empty-string URL instead of passing null.
        ImageUtils.loadCircleImage(
            context,
            holder.getView(R.id.ivCommentImage),
            item.user?.avatar ?: ""
        )
    }
}
