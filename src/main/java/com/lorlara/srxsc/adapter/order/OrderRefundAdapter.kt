/*
 * Shows a grid of image URLs that cannot be edited here. It reuses the picture item layout with
 * both delete controls hidden.
 */
package com.lorlara.srxsc.adapter.order

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

class OrderRefundAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_find_pic_pic) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // Both delete views are hidden on every bind, so no recycled row shows a delete control.
        helper.setGone(R.id.ivPicDelete, true)
            .setGone(R.id.tvPicDelete, true)
            .getView<ImageView>(R.id.ivFindPicture).also {
            ImageUtils.loadRoundCornerImage(context, it, item)
        }
    }
}
