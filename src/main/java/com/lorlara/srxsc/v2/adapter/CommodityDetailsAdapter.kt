/*
 * Banner adapter that shows product images. Each page is an ImageView built in code, which is what
 * lets the BannerViewHolder cast succeed, and it is loaded with rounded corners through
 * ImageUtils.
 */
package com.lorlara.srxsc.v2.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.utils.ImageUtils
import com.youth.banner.adapter.BannerAdapter

class CommodityDetailsAdapter(val context: Context) :
    BannerAdapter<String, BannerViewHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view =ImageView(context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.adjustViewBounds = true
        // FIT_XY stretches each image to fill the page exactly, ignoring its aspect ratio.
        view.scaleType = ImageView.ScaleType.FIT_XY
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: String, position: Int, size: Int) {
        ImageUtils.loadRoundCornerImage(
            context,
            holder.imageView,
            data,
            ScreenUtil.dip(context, 2)
        )
    }
}
