/*
 * Private singleton function that creates a new ProductCommentAdapter whenever it is invoked.
 */
package com.lorlara.srxsc.ui.product

import com.lorlara.srxsc.adapter.product.ProductCommentAdapter

private object ProductCommentAdapterFactory : () -> ProductCommentAdapter {
    override fun invoke(): ProductCommentAdapter = ProductCommentAdapter()
}
