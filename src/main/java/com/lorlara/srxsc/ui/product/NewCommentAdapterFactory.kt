/*
 * Private singleton function that returns a fresh NewCommentAdapter each time it runs.
 */
package com.lorlara.srxsc.ui.product

import com.lorlara.srxsc.v2.ui.comment.NewCommentAdapter

private object NewCommentAdapterFactory : () -> NewCommentAdapter {
    override fun invoke(): NewCommentAdapter = NewCommentAdapter()
}
