/*
 * Glide loading helpers tied to the ImageView's lifecycle, in plain, placeholder, circular and
 * rounded forms.
 */
package com.raltazo.mvvm.util

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/** Loads a url, resource id, Bitmap, File... into the view with Glide. */
fun ImageView.loadImage(url: Any?) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadImage(url: Any?, @DrawableRes placeholder: Int) {
    // The placeholder also shows when loading fails.
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

fun ImageView.loadCircleImage(url: Any?) {
    Glide.with(this).load(url).circleCrop().into(this)
}

fun ImageView.loadRoundImage(url: Any?) {
    // The corner radius is 8 dp converted to pixels, for example 24 px at density 3.
    Glide.with(this).load(url).transform(RoundedCorners((8 * resources.displayMetrics.density).toInt())).into(this)
}
