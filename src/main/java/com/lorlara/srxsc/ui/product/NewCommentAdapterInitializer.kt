/*
 * Creates and returns a separate NewCommentAdapter every time it is called.
 */
package com.lorlara.srxsc.ui.product

import com.lorlara.srxsc.v2.ui.comment.NewCommentAdapter

object NewCommentAdapterInitializer : () -> NewCommentAdapter {
    override fun invoke(): NewCommentAdapter {
        return NewCommentAdapter()
    }
}
