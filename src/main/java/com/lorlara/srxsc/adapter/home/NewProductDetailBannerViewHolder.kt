/*
 * Holds one banner page, and the view passed in must be an ImageView because the cast throws
 * otherwise.
 */
package com.lorlara.srxsc.adapter.home

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class NewProductDetailBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView:ImageView = view as ImageView
}
