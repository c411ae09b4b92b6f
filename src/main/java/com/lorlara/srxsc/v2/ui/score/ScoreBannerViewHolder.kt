/*
 * Caches the banner page's image view once per holder, and it is null if the layout lacks one.
 */
package com.lorlara.srxsc.v2.ui.score

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorlara.srxsc.R

class ScoreBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val img: ImageView? = view.findViewById(R.id.imgBanner)
}
