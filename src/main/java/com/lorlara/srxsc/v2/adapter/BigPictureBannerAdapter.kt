/*
 * Banner adapter for the full-screen image viewer. Each page inflates a layout that holds a
 * PhotoView and loads the page's URL into it.
 */
package com.lorlara.srxsc.v2.adapter

import com.github.chrisbanes.photoview.PhotoView
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 自定义adapter
 */
class BigPictureBannerAdapter : BaseBannerAdapter<String>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_big_picture_banner

    override fun bindData(
        holder: BaseViewHolder<String>,
        data: String,
        position: Int,
        pageSize: Int
    ) {
        val iv = holder.findViewById<PhotoView>(R.id.ivPhotoView)
        // R.drawable.ic_loading is passed along with the URL while the image loads.
        iv.loadImage(data, R.drawable.ic_loading)
    }
}
