/*
 * Private singleton function that produces a new NewProductDetailLabelAdapter instance on every
 * invocation.
 */
package com.lorlara.srxsc.ui.product

import com.lorlara.srxsc.v2.ui.comment.NewProductDetailLabelAdapter

private object ProductDetailLabelAdapterFactory : () -> NewProductDetailLabelAdapter {
    override fun invoke(): NewProductDetailLabelAdapter = NewProductDetailLabelAdapter()
}
