/*
 * Binds each VideoImagesEntity to a banner page by loading its url into the page's image view,
 * with a loading drawable as placeholder.
 */
package com.lorlara.srxsc.v2.ui.bigvideoimage

import android.view.View
import android.widget.ImageView
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.lorlara.srxsc.v2.ui.comment.VideoImagesEntity
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BigVideoPictureBannerAdapter : BaseBannerAdapter<VideoImagesEntity>() {

    override fun bindData(
        holder: BaseViewHolder<VideoImagesEntity>,
        data: VideoImagesEntity,
        position: Int,
        pageSize: Int
    ) {
        holder.apply {
            val ivPhotoView = findViewById<View>(R.id.ivPhotoView)
            // A null url skips loading and leaves the view as it was.
            data.url?.let {
                (ivPhotoView as ImageView).loadImage(it, R.drawable.ic_loading)
            }
        }
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_big_picture_video_banner
}
