/*
 * Feeds image URL strings to a banner widget. Each page inflates the banner item layout, and
 * binding loads its string into the holder's image view.
 */
package com.lorlara.srxsc.v2.ui.score

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.youth.banner.adapter.BannerAdapter

class ScoreBannerAdapter : BannerAdapter<String, ScoreBannerViewHolder>(null) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ScoreBannerViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.item_banner_score, parent, false)
        return ScoreBannerViewHolder(view)
    }

    override fun onBindView(holder: ScoreBannerViewHolder, data: String?, position: Int, size: Int) {
        // Nothing loads when the URL is null or the layout has no imgBanner view.
        data?.let { holder.img?.let { img -> ImageUtils.loadImage(holder.itemView.context, img, it) } }
    }
}
