/*
 * Row view holder that creates its own image adapter and star adapter, so each row owns its nested
 * adapters.
 */
package com.lorlara.srxsc.v2.ui.comment

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewWaitCommentImageViewHolder(view: View) : BaseViewHolder(view) {
    val imageAdapter = NewCommentImageAdapter(3)
    val commentsStarAdapter = NewProductStarAdapter()
}
