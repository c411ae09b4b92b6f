/*
 * Shows banner models as pages: each page inflates item_banner_score into a
 * LifeScoreBannerViewHolder, and binding loads the model's banner_url into that holder's image.
 */
package com.lorlara.srxsc.v2.ui.live.model

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorlara.srxsc.R
import com.lorlara.srxsc.utils.ImageUtils
import com.youth.banner.adapter.BannerAdapter

class LifeBannerAdapter :
    BannerAdapter<BannerModel, LifeScoreBannerViewHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): LifeScoreBannerViewHolder {
        // attachToRoot is false, so the view is not added to parent here.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_banner_score, parent,false)
        return LifeScoreBannerViewHolder(view)
    }

    override fun onBindView(
        holder: LifeScoreBannerViewHolder,
        data: BannerModel?,
        position: Int,
        size: Int
    ) {
        if (data != null) {
            // Nothing loads for a null model or a missing image view; a null url is passed on as
            // an empty string.
            holder.img?.let { ImageUtils.loadImage(holder.itemView.context, it, data.banner_url ?: "") }
        }
    }
}
