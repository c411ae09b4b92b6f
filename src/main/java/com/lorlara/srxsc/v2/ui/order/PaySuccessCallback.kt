package com.lorlara.srxsc.v2.ui.order

/**
 * Runs the fragment's (or the shop preview's) pay-success handling when a payment completes; takes no arguments.
 */
class PaySuccessCallback(private val fragment: NewMyOrderListFragment?, private val owner: NewShopOrderPreviewActivity? = null): () -> Unit {
    constructor(owner: NewShopOrderPreviewActivity) : this(null, owner)
    override fun invoke() {
        fragment?.paySuccess()
        owner?.paySuccess()
    }
}
