/*
 * Supplies the pages of the category banner carousel. Each page is a plain ImageView sized to fill
 * its parent. On bind, the entry's image is loaded into the holder's imageView with corners
 * rounded by 2 dp, which is converted to pixels for the current screen.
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

class HomeCateBannerAdapter(val context: Context) : BannerAdapter<BannerEntity, BannerViewHolder>(null) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = ImageView(context)
        // Both dimensions are MATCH_PARENT, so each image fills the whole page rather than
        // wrapping its content.
        view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerEntity, position: Int, size: Int) {
        ImageUtils.loadRoundCornerImage(context, holder.imageView, data.image, ScreenUtil.dip(context, 2))
    }
}
