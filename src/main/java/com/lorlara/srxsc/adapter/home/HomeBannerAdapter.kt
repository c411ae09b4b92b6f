/*
 * Supplies the pages of a banner carousel. onCreateHolder builds each page as a bare ImageView
 * that fills its parent, and onBindView loads the entry's image into the holder's imageView, with
 * corners rounded by 3 dp converted to pixels for the current screen.
 */
package com.lorlara.srxsc.adapter.home

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.lib.utils.ScreenUtil
import com.lorlara.srxsc.entity.home.BannerEntity
import com.lorlara.srxsc.utils.ImageUtils
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(val context: Context) : BannerAdapter<BannerEntity, BannerViewHolder>(null) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = ImageView(context)
        // MATCH_PARENT on both axes makes each image take the whole page, so the rounded corners
        // sit at the page's edges.
        view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerEntity, position: Int, size: Int) {
        ImageUtils.loadRoundCornerImage(context, holder.imageView, data.image, ScreenUtil.dip(context, 3))
    }
}
