/*
 * Glide scopes the load to the view's host, and into replaces any earlier load on this view.
 */
package com.lorlara.srxsc.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a url, file, uri or resource into the view.
 */
fun ImageView.loadImage(url: Any?) {
    Glide.with(this).load(url).into(this)
}
