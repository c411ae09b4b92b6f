/*
 * Function object that builds a new ProductCommentAdapter on every call, so no instance is shared.
 */
package com.lorlara.srxsc.ui.product

import com.lorlara.srxsc.adapter.product.ProductCommentAdapter

object CommentAdapterInitializer : () -> ProductCommentAdapter {
    override fun invoke(): ProductCommentAdapter {
        return ProductCommentAdapter()
    }
}
