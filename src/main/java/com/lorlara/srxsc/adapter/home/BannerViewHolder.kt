/*
 * Wraps a row whose root view must itself be an ImageView.
 */
package com.lorlara.srxsc.adapter.home

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val imageView: ImageView  = view as ImageView
}
