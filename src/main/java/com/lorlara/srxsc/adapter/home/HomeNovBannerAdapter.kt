/*
 * Feeds a banner carousel from the banner library. Each page is a bare ImageView built in code
 * rather than inflated, and binding loads the entry's banner image with corners rounded by 2dp.
 * The holder simply casts its view back to ImageView, which works because onCreateHolder only ever
 * creates ImageViews.
 */
package com.lorlara.srxsc.adapter.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.entity.home.NovBannerEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.youth.banner.adapter.BannerAdapter

class HomeNovBannerAdapter(val context: Context) :
    BannerAdapter<NovBannerEntity, HomeNovBannerAdapter.ViewHolder>(null) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val imageView = ImageView(context)
        // RecyclerView.LayoutParams is used because BannerAdapter is a RecyclerView adapter.
        // MATCH_PARENT in both directions makes each image fill its page.
        imageView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return ViewHolder(imageView)
    }

    override fun onBindView(
        holder: ViewHolder,
        data: NovBannerEntity,
        position: Int,
        size: Int
    ) {
        ImageUtils.loadRoundCornerImageCenterInside(
            context,
            holder.imageView,
            data.banner,
            ScreenUtil.dip(context, 2)
        )
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view as ImageView
    }
}
