/*
 * Binds each string item as an image into the row's R.id.ivPromote view through
 * ImageUtils.loadImage, using the adapter's context, so the row layout must hold that view.
 */
package com.lorlara.srxsc.v2.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils

/**
 * The pictures of a promotion page, one per row under its video.
 */
class PromoteInformationAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: String) {
        ImageUtils.loadImage(context, holder.getView<ImageView>(R.id.ivPromote), item)
    }
}
