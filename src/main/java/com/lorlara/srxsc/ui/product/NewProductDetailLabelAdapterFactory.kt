/*
 * Supplies a fresh NewProductDetailLabelAdapter each time this private singleton function is
 * invoked.
 */
package com.lorlara.srxsc.ui.product

import com.lorlara.srxsc.v2.ui.comment.NewProductDetailLabelAdapter

private object NewProductDetailLabelAdapterFactory : () -> NewProductDetailLabelAdapter {
    override fun invoke(): NewProductDetailLabelAdapter = NewProductDetailLabelAdapter()
}
