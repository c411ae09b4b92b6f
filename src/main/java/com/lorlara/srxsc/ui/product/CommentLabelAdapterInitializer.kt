/*
 * Returns a freshly built NewProductDetailLabelAdapter each time it is invoked, never a shared
 * instance.
 */
package com.lorlara.srxsc.ui.product

import com.lorlara.srxsc.v2.ui.comment.NewProductDetailLabelAdapter

object CommentLabelAdapterInitializer : () -> NewProductDetailLabelAdapter {
    override fun invoke(): NewProductDetailLabelAdapter {
        return NewProductDetailLabelAdapter()
    }
}
