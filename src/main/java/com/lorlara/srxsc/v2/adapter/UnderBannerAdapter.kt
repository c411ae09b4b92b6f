/*
 * Loads each string item as an image into the row's R.id.iv view with the loadImage extension, so
 * the constructor's layout must provide that ImageView.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.raltazo.mvvm.util.loadImage
import com.lorlara.srxsc.R

/**
 * One row of the given layout per image address.
 */
class UnderBannerAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv).loadImage(item)
    }
}
