/*
 * Shows a comment's media as a grid of image thumbnails or a video, optionally capped at num
 * cells; when there are more items than the cap, the last visible cell carries a label with the
 * total count.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.widget.VideoView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

/**
 * A num of 0 means no cap, so every item gets a cell.
 */
class NewCommentImageSmallAdapter(val num:Int = 0): BaseMultiItemQuickAdapter<VideoImagesEntity, BaseViewHolder>(null) {
    init {
        addItemType(VideoImagesEntity.TYPE_IMAGES,R.layout.item_comment_image_small_new)
        addItemType(VideoImagesEntity.TYPE_VIDEOS,R.layout.item_comment_video_new)
    }
    override fun convert(helper: BaseViewHolder, item: VideoImagesEntity) {
        if(helper.itemViewType == VideoImagesEntity.TYPE_VIDEOS){
            if(!item.url.isNullOrEmpty()){
                val videoView: VideoView = helper.getView(R.id.videoToPlay)
                videoView.setVideoPath(item.url)
                return
            }
        }
        // With num 3 and five items, only three cells show and the third is labelled "5张"; a video
        // item with a URL returns above and never gets this label.
        helper.setText(R.id.tvImageNumber,(data.size).toString() + "张")
            .setVisible(R.id.tvImageNumber,helper.layoutPosition == num-1 && data.size > num)
        ImageUtils.loadRoundCornerImage(context,helper.getView(R.id.ivImage),item.url)
    }

    override fun getItemCount():Int {
        return if(data.size > num && num != 0){
            num
        }else{
            data.size
        }
    }
}
