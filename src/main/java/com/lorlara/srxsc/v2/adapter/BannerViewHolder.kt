/*
 * Row holder for banner pages whose root view must itself be an ImageView; the cast in init fails
 * for any other view.
 */
package com.lorlara.srxsc.v2.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(view: View) :RecyclerView.ViewHolder(view){
    val imageView:ImageView
    init {
        imageView= view as ImageView
    }
}
