package com.lorlara.srxsc.ui.product

import com.lorlara.srxsc.adapter.product.ProductCommentAdapter

/**
 * Each call returns a new adapter, never a shared one.
 */
private object ProductCommentAdapterFactory : () -> ProductCommentAdapter {
    override fun invoke(): ProductCommentAdapter = ProductCommentAdapter()
}
