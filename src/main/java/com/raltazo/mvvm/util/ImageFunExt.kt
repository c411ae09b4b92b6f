/*
 * Plain-function form of ImageView.loadImage without a placeholder.
 */
package com.raltazo.mvvm.util

import android.widget.ImageView

fun loadImage(imageView: ImageView, url: Any?) {
    imageView.loadImage(url)
}
