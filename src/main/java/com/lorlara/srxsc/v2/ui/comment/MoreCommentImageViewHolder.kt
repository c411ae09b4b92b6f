/*
 * Row holder that builds its own image, small-image and star adapters, so no two rows share
 * adapter state; both image adapters get 6.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MoreCommentImageViewHolder(view: View) : BaseViewHolder(view){
    val imageAdapter = NewCommentImageAdapter(6)

    val imageSmallAdapter = NewCommentImageSmallAdapter(6)

    val commentsStarAdapter = NewProductStarAdapter()
}
