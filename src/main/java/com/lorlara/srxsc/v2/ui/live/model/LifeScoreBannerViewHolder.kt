/*
 * Keeps the banner image view, found once by id when the holder is built, or null if the layout
 * has no imgBanner.
 */
package com.lorlara.srxsc.v2.ui.live.model

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R

class LifeScoreBannerViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    val img: ImageView? = view.findViewById(R.id.imgBanner)
}
