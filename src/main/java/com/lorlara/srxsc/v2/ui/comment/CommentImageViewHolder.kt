/*
 * View holder that creates its own image adapter and star adapter, so each holder instance keeps
 * separate adapter objects rather than sharing them.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommentImageViewHolder(view: View) : BaseViewHolder(view) {
    val imageAdapter = NewCommentImageAdapter(4)
    val commentsStarAdapter = NewProductStarAdapter()
}
