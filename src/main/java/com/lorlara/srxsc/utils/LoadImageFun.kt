package com.lorlara.srxsc.utils

import android.widget.ImageView

/**
 * Static form of [ImageView.loadImage].
 */
fun loadImage(imageView: ImageView, url: Any?) = imageView.loadImage(url)
