/*
 * Renders a comment's media cells, with separate layouts for image and video entries, and loads
 * every URL as a round-cornered image. A nonzero num caps the shown cells at num.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

class NewCommentImageAdapter(val num: Int = 0) :
    BaseMultiItemQuickAdapter<VideoImagesEntity, BaseViewHolder>() {

    init {
        addItemType(VideoImagesEntity.TYPE_IMAGES, R.layout.item_comment_image_new)
        addItemType(VideoImagesEntity.TYPE_VIDEOS, R.layout.item_comment_video_new)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: VideoImagesEntity
    ) {
        if (helper.itemViewType == VideoImagesEntity.TYPE_VIDEOS && !item.url.isNullOrEmpty()) {
            ImageUtils.loadRoundCornerImage(context, helper.getView<ImageView>(R.id.ivImage), item.url)
        } else {
            // Only the last shown cell displays the total, and only when entries were cut off. For
            // example, num 3 with 5 entries shows "5张" at position 2.
            helper.setText(R.id.tvImageNumber, data.size.toString() + "张")
                .setVisible(
                    R.id.tvImageNumber,
                    helper.layoutPosition == num - 1 && data.size > num
                )
            ImageUtils.loadRoundCornerImage(context, helper.getView<ImageView>(R.id.ivImage), item.url)
        }
    }

    override fun getItemCount(): Int {
        return if (data.size > num && num != 0) num else data.size
    }
}
