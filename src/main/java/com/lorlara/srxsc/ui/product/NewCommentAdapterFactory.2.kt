package com.lorlara.srxsc.ui.product

import com.lorlara.srxsc.v2.ui.comment.NewCommentAdapter

/**
 * Each call returns a new adapter, never a shared one.
 */
private object NewCommentAdapterFactory : () -> NewCommentAdapter {
    override fun invoke(): NewCommentAdapter = NewCommentAdapter()
}
