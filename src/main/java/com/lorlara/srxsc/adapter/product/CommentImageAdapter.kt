/*
 * Loads each image URL into a rounded-corner view, one cell per string.
 */
package com.lorlara.srxsc.adapter.product

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

class CommentImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_comment_image) {

    override fun convert(helper: BaseViewHolder, item: String) {
        ImageUtils.loadRoundCornerImage(context, helper.getView(R.id.ivImage), item)
    }
}
