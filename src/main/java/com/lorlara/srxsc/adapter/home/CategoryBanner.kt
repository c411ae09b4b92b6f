/*
 * Feeds banner pages built as ImageViews that fill the page, starting with no data, and loads each
 * entry's image into its page.
 */
package com.lorlara.srxsc.adapter.home

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.lorlara.srxsc.entity.home.BannerEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.youth.banner.adapter.BannerAdapter

class CategoryBanner : BannerAdapter<BannerEntity, RecyclerView.ViewHolder>(null) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(ImageView(parent?.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }) {}
    }

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: BannerEntity?, position: Int, size: Int) {
        (holder?.itemView as? ImageView)?.apply {
            // A missing entry or image passes an empty string to ImageUtils.loadImage; a holder
            // whose view is not an ImageView is skipped.
            ImageUtils.loadImage(context, this, data?.image ?: "")
        }
    }
}
