/*
 * Holds a RecyclerView item whose root view must itself be an ImageView. The cast in the field
 * throws otherwise.
 */
package com.lorlara.srxsc.adapter.home

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view as ImageView


}
