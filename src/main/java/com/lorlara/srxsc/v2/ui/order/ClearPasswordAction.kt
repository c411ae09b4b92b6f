/*
 * Clears the typed digits in the pay-password popup of the order list fragment or the order
 * preview activity, whichever is non-null.
 */
package com.lorlara.srxsc.v2.ui.order

class ClearPasswordAction(private val fragment: NewMyOrderListFragment?, private val activity: NewOrderPreviewActivity? = null): () -> Unit {
    /**
     * Builds the activity case with a null fragment, so only the activity's popup is cleared.
     */
    constructor(activity: NewOrderPreviewActivity) : this(null, activity)
    override fun invoke() {
        fragment?.payPasswordPopupWindow?.clearEditData()
        activity?.payPasswordPopupWindow?.clearEditData()
    }
}
