/*
 * Gives each comment row its own image adapter.
 */
package com.lorlara.srxsc.adapter.product

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommentImageViewHolder(view: View) : BaseViewHolder(view) {

    val imageAdapter = CommentImageAdapter()
}
